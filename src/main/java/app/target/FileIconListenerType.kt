package app.target

// The type of FileIconLoader.fileIconListener; nothing in the program sets or reads that field, so it
// has no members.
interface FileIconListenerType
