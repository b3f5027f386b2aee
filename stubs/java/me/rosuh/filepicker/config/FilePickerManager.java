/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): starts the picker and keeps
 * the paths it returned.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FilePickerManager {
    /**
     * The config of the picker last started; FilePickerActivity reads it.
     */
    public static FilePickerConfig config;
    private static List<String> sData = new ArrayList<>();

    public static FilePickerConfig from(Activity activity) {
        config = new FilePickerConfig(activity);
        return config;
    }

    /**
     * The paths chosen in the picker that last returned RESULT_OK.
     */
    public static List<String> obtainData() {
        return sData;
    }

    public static void saveData(List<String> paths) {
        sData = new ArrayList<>(paths);
    }
}
