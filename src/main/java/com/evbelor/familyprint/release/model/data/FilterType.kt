/*
 * Two filter kinds: documents and paper pictures.
 */
package com.evbelor.familyprint.release.model.data

enum class FilterType {
    Doc, PaperPicture// 文档和照片
}
