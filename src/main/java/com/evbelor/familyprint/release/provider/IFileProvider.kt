/*
 * Marker ARouter provider interface adding nothing beyond IProvider's init.
 */
package com.evbelor.familyprint.release.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IFileProvider: IProvider {
}
