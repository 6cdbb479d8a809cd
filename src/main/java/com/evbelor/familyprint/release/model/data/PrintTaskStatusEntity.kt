/*
 * Holds a print task status code, which is nullable and defaults to 1.
 */
package com.evbelor.familyprint.release.model.data

class PrintTaskStatusEntity {
    var status: Int? = 1
}
