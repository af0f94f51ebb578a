package app.target

// The type of FileIconLoader.fileIconTarget; nothing in the program sets or reads that field, so it
// has no members.
interface FileIconTarget
