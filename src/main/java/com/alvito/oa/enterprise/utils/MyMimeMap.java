/*
 * Holds a fixed table of file extensions and their MIME types, and builds a new lookup map from it
 * on each call.
 */
package com.alvito.oa.enterprise.utils;

import java.util.HashMap;

/**
 * Description:文件扩展名（小写，带点）到 MIME 类型的对照表，供打开、上传文件时使用
 */
public class MyMimeMap {

    /**
     * Keys are lowercase and include the leading dot, so callers must look up ".pdf", not "pdf" or
     * ".PDF"; .jpg and .jpeg share one type, as do .htm and .html.
     */
    private static final String[][] MIME_TABLE = {
            {".apk", "application/vnd.android.package-archive"},
            {".bmp", "image/bmp"},
            {".gif", "image/gif"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".png", "image/png"},
            {".webp", "image/webp"},
            {".mp3", "audio/mpeg"},
            {".m4a", "audio/mp4"},
            {".wav", "audio/x-wav"},
            {".amr", "audio/amr"},
            {".3gp", "video/3gpp"},
            {".avi", "video/x-msvideo"},
            {".mov", "video/quicktime"},
            {".mp4", "video/mp4"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"},
            {".wps", "application/vnd.ms-works"},
            {".txt", "text/plain"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".xml", "text/xml"},
            {".zip", "application/zip"},
            {".rar", "application/x-rar-compressed"},
            {".7z", "application/x-7z-compressed"},
    };

    public static HashMap<String, String> getMimeMap() {
        // Each call returns a new map, so a caller may change it without affecting other callers;
        // a repeated extension would keep the later row.
        HashMap<String, String> map = new HashMap<>();
        for (String[] item : MIME_TABLE) {
            map.put(item[0], item[1]);
        }
        return map;
    }
}
