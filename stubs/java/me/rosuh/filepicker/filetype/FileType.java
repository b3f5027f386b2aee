/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): a file type the app may
 * register; the stand-in shows no type icons, so it needs nothing of it.
 */
package me.rosuh.filepicker.filetype;

/**
 * This interface declares no members, while the library's FileType declares the type's name, its
 * icon and a verify check on file names.
 */
public interface FileType {
}
