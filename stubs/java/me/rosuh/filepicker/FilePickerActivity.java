/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): the picker screen, built in
 * code. Lists the folder (root path first; hidden files and the app's filter as configured), a tap
 * on a folder opens it, a tap on a file or a check box chooses it, back goes up to the root, and
 * "确定" returns RESULT_OK with the chosen paths kept for FilePickerManager.obtainData().
 */
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

public class FilePickerActivity extends Activity {
    private final FilePickerConfig mConfig = FilePickerManager.config;
    private final List<FileItemBeanImpl> mItems = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private File mRoot;
    private File mDir;
    private TextView mPathView;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mConfig.themeId != 0) {
            setTheme(mConfig.themeId);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mPathView = new TextView(this);
        bar.addView(mPathView, new LinearLayout.LayoutParams(0, -2, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            FilePickerManager.saveData(mSelected);
            setResult(RESULT_OK);
            finish();
        });
        bar.addView(confirm);
        root.addView(bar);

        ListView listView = new ListView(this);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FileItemBeanImpl item = mItems.get(position);
                LinearLayout row = new LinearLayout(FilePickerActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                TextView name = new TextView(FilePickerActivity.this);
                name.setText(item.isDir() ? item.getFileName() + "/" : item.getFileName());
                name.setPadding(32, 32, 32, 32);
                row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
                if (!item.isDir() || !mConfig.skipDir) {
                    CheckBox box = new CheckBox(FilePickerActivity.this);
                    // not focusable, so that taps on the row still reach the list
                    box.setFocusable(false);
                    box.setChecked(mSelected.contains(item.getFilePath()));
                    box.setOnClickListener(v -> toggle(item));
                    row.addView(box);
                }
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FileItemBeanImpl item = mItems.get(position);
            if (item.isDir()) {
                open(new File(item.getFilePath()));
            } else {
                toggle(item);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        mRoot = new File(mConfig.rootPath);
        open(mRoot);
    }

    /**
     * Shows the folder: folders first, then files, each by name.
     */
    private void open(File dir) {
        mDir = dir;
        mPathView.setText(dir.getPath());
        ArrayList<FileItemBeanImpl> items = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (mConfig.showHiddenFiles || !file.isHidden()) {
                    items.add(new FileItemBeanImpl(file));
                }
            }
        }
        if (mConfig.filter != null) {
            items = mConfig.filter.doFilter(items);
        }
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    private void toggle(FileItemBeanImpl item) {
        String path = item.getFilePath();
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mConfig.singleChoice) {
            mSelected.clear();
            mSelected.add(path);
        } else if (mSelected.size() < mConfig.maxSelectable) {
            mSelected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + mConfig.maxSelectable + "项", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (mDir.equals(mRoot)) {
            super.onBackPressed();
        } else {
            open(mDir.getParentFile());
        }
    }
}
