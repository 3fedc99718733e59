package junklist

/**
 * The junk list shows its paths exactly as the file list shows its names: one hidden row per entry,
 * revealed in order by showNextItem.
 */
typealias JunkAdapter = fileslist.FilesAdapter
