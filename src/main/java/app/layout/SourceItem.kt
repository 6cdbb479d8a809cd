/*
 * Pairs two file paths, bgPath and forPath, as one source entry, the type loadSourceItem returns.
 */
package app.layout

data class SourceItem(val bgPath: String, val forPath: String)
