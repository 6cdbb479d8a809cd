/*
 * Copies launch-intent extras onto a PrinterNetInfoActivity: strings "mac" and "name", boolean
 * "is_ble" and int "config_type".
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PrinterNetInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PrinterNetInfoActivity
    // When extras are null or a key is missing, the field keeps its current value, through ?: for
    // strings and the default argument of getBooleanExtra/getIntExtra.
    substitute.mac = substitute.intent.extras?.getString("mac") ?: substitute.mac
    substitute.deviceName = substitute.intent.extras?.getString("name") ?: substitute.deviceName
    substitute.isBle = substitute.intent.getBooleanExtra("is_ble", substitute.isBle)
    substitute.configType = substitute.intent.getIntExtra("config_type", substitute.configType)
  }
}
