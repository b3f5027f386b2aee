/*
 * Classifies a file extension into a category (image, document, ofd, text, PDF, spreadsheet,
 * presentation, video or archive) by exact, case-sensitive comparison with fixed lists. Each check
 * puts the literal first, so a null fileType returns false instead of throwing. Values must be
 * lowercase with no leading dot: "jpg" counts as an image, but "JPG" and ".jpg" do not.
 */
package com.alvito.oa.enterprise.utils;

public class FileTypeUtils {
    public static boolean isImage(String fileType) {
        return "jpg".equals(fileType) || "jpeg".equals(fileType)
                || "png".equals(fileType) || "gif".equals(fileType);
    }

    public static boolean isWord(String fileType) {
        return "doc".equals(fileType) || "docx".equals(fileType);
    }

    public static boolean isOfd(String fileType) {
        return "ofd".equals(fileType);
    }

    public static boolean isTxt(String fileType) {
        return "txt".equals(fileType);
    }

    public static boolean isPDF(String fileType) {
        return "pdf".equals(fileType);
    }

    public static boolean isExcel(String fileType) {
        return "xls".equals(fileType) || "xlsx".equals(fileType);
    }

    public static boolean isPPT(String fileType) {
        return "ppt".equals(fileType) || "pptx".equals(fileType);
    }

    public static boolean isVideo(String fileType) {
        // The video check is an exact set of twelve extensions; any other value, such as "mkv",
        // returns false.
        return "avi".equals(fileType) || "mp4".equals(fileType)
                || "3gp".equals(fileType) || "asf".equals(fileType)
                || "m4u".equals(fileType) || "m4v".equals(fileType)
                || "mov".equals(fileType) || "mpe".equals(fileType)
                || "mpeg".equals(fileType) || "mpg".equals(fileType)
                || "mpg4".equals(fileType) || "wmv".equals(fileType);
    }

    public static boolean isZip(String fileType) {
        return "zip".equals(fileType) || "rar".equals(fileType);
    }

}
