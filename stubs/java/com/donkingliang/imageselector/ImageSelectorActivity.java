/*
 * Stand-in for the ImageSelector library (com.donkingliang.imageselector): the picker screen, built
 * in code. A grid of the device's images (MediaStore), newest first; a tap chooses or unchooses one
 * (single choice or up to the maximum, starting from the preselected paths), and "确定" returns
 * RESULT_OK with the paths in the extra "select_result".
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private final ArrayList<String> mPaths = new ArrayList<>();
    private final List<Uri> mUris = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private boolean mSingle;
    private int mMaxCount;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSingle = intent.getBooleanExtra("single", false);
        mMaxCount = intent.getIntExtra("max_select_count", 0);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Loads every image at once, with no permission request and no folder list; the library's
        // picker asks for storage permission first and lets the user switch between image folders.
        try (Cursor cursor = getContentResolver().query(images,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
                mUris.add(ContentUris.withAppendedId(images, cursor.getLong(1)));
            }
        }
        ArrayList<String> selected = intent.getStringArrayListExtra("selected");
        if (selected != null) {
            selected.retainAll(mPaths);
            mSelected = selected;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setPadding(32, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", mSelected));
            finish();
        });
        bar.addView(confirm);
        root.addView(bar);

        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImageSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                ImageView image = new ImageView(ImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                Glide.with(ImageSelectorActivity.this).load(mUris.get(position)).into(image);
                CheckBox box = new CheckBox(ImageSelectorActivity.this);
                // the grid's item click does the choosing
                box.setClickable(false);
                box.setFocusable(false);
                box.setChecked(mSelected.contains(mPaths.get(position)));
                cell.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mPaths.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private void toggle(String path) {
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSingle) {
            mSelected.clear();
            mSelected.add(path);
        } else if (mMaxCount <= 0 || mSelected.size() < mMaxCount) {
            mSelected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }
}
