/*
 * Keeps a per-user search history in MMKV as a JSON array of objects with a single SEARCH_KEY
 * field. saveSearchValue reads the current list with getSearchValue, puts the new term first and
 * writes the array back under the user-bound key. deleteSearchValue clears that key.
 */
package com.alvito.oa.enterprise.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUtil {

    /**
     * Field name inside each stored JSON object.
     */
    private static final String JSON_KEY = "SEARCH_KEY";

    /**
     * 保存搜索的值
     *
     * @param key 搜索历史的键
     * @param str 保存的内容
     */
    public static void saveSearchValue(String key, String str) {
        // Blank or null input is ignored, and the term is trimmed before it is compared and
        // stored.
        if (str != null && str.trim().length() > 0) {
            str = str.trim();
            List<String> list = getSearchValue(key);
            JSONArray ja = new JSONArray();
            try {
                // The new term goes first, so the newest search comes first.
                ja.put(new JSONObject().put(JSON_KEY, str));
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Older copies of the same term and empty entries are dropped. For history
                        // [a, b], saving "b" gives [b, a].
                        if (!list.get(i).equals(str) && !TextUtils.isEmpty(list.get(i))) {
                            ja.put(new JSONObject().put(JSON_KEY, list.get(i)));
                        } else {
                            continue;
                        }
                        // Caps the history at 15 entries including the new one, so older entries
                        // past that are discarded.
                        if (ja.length() == 15) {
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Written even if a JSON error stopped the loop, so the saved array may be shorter
            // than before.
            MMKVUtil.getInstance().encode(getKeyBindUser(key), ja.toString());
        }
    }

    /**
     * 获得需要显示的值
     *
     * @param key
     * @return
     */
    public static List<String> getSearchValue(String key) {
        // Returns null, not an empty list, when nothing is stored or the stored text cannot be
        // parsed, so callers must check for null.
        String searchStr = MMKVUtil.getInstance().decodeString(getKeyBindUser(key));
        if (TextUtils.isEmpty(searchStr)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            JSONArray jaExit = new JSONArray(searchStr);
            for (int i = 0, len = jaExit.length(); i < len; i++) {
                list.add(jaExit.getJSONObject(i).getString(JSON_KEY));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除指定键的所有搜索历史
     *
     * @param key
     */
    public static void deleteSearchValue(String key) {
        MMKVUtil.getInstance().removeKey(getKeyBindUser(key));
    }

    /**
     * 因为各个用户的搜索历史不能共用，所以需要加上userId
     *
     * @param key
     * @return
     */
    private static String getKeyBindUser(String key) {
        // The storage key is the stored userId followed by the given key.
        return MMKVUtil.getInstance().decodeString("userId") + key;
    }

}
