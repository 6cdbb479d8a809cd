/*
 * Shared constants for the printer protocol: frame head bytes, header fields, frame type and
 * result codes, command codes and model ids. Several header fields are declared var, so they are
 * global state that every user of Constant sees and can change.
 */
package com.evbelor.lib_ft800.config

object Constant {
    val head: ByteArray = byteArrayOf(0x1B, 0x1A)//帧头

    /**
     * Mutable; an assignment anywhere is visible to all later readers.
     */
    var FC_BIT: Byte = 0

    val UpdateHead: ByteArray = byteArrayOf(0x1B, 0x1C, 0x26)

    const val FC_VERSION: Byte = 0x01

    var FC_RESERVER: ByteArray = byteArrayOf(0, 0, 0)


    /*
         * 帧类型定义
         */
    object FC_TYPE {
        const val PKG_HANDS: Byte = 0x0
        const val PKG_CMD: Byte = 0x1
        const val PKG_DATA: Byte = 0x2
        // Written with toByte() instead of a Byte literal, yet the constant is still a
        // compile-time Byte.
        const val PKG_AUTO_RECV = 0x3.toByte()
        const val PKG_TRANS = 0x4.toByte()
    }

    /**
     * Four bytes, and mutable like FC_BIT, FC_PORT and FC_RESERVER.
     */
    var FC_LENGTH: ByteArray = byteArrayOf(0, 0, 0, 0)

    var FC_PORT: Byte = 0

    object RESULT {
        /**
         * Plain vals, not const, so these cannot appear where a compile-time constant is required,
         * such as annotation arguments.
         */
        val SUCCESS = 0x0.toByte()
        val FAIL = 0x01.toByte()
        val ERROR_CRC = 0x02.toByte()
        val ERROR_FORMART = 0x03.toByte()
        val ERROR_BUSY = 0x04.toByte()
    }

    /*
     * 系统相关
     */
    object CMD {

    }

    interface CommandByte {

        companion object {
            /**
             * Array contents stay mutable despite val, and == compares references, so compare with
             * contentEquals.
             */
            val CMD_HEAD = byteArrayOf(0x12, 0x34, 0x56, 0x78)

            /**
             * Codes are consecutive single bytes, mostly paired as a GET code followed by the
             * matching SENT code.
             */
            const val PRT_PRINT_DATA = 0x00.toByte()                         //打印数据
            const val PRT_FIRMWARE_DATA = 0x01.toByte()  //写固件
            const val PRT_USB_UPDATE_FIRMWARE = 0x02.toByte()                //升级USB转串口固件
            const val PRT_GET_VERSION = 0x03.toByte()                        //获取版本
            const val PRT_SENT_VERSION = 0x04.toByte()                       // mcu版本
            const val PRT_GET_MODEL = 0x05.toByte()                          //获取打印机型号
            const val PRT_SENT_MODEL = 0x06.toByte()                         //发送打印机类型
            const val PRT_GET_BT_MAC = 0x07.toByte()                         //获取蓝牙MAC
            const val PRT_SENT_BT_MAC = 0x08.toByte()                        //发送蓝牙MAC
            const val PRT_GET_SN = 0x09.toByte()                             //获取SN
            const val PRT_SENT_SN = 0x0A.toByte()                            //发送SN
            const val PRT_GET_STATUS = 0x0B.toByte()                         //获取当前状态
            const val PRT_SENT_STATUS = 0x0C.toByte()                        //发送当前状态
            const val PRT_GET_VOLTAGE = 0x0D.toByte()                        //获取当前电压
            const val PRT_SENT_VOLTAGE = 0x0E.toByte()                       //发送当前电压
            const val PRT_GET_BAT_STATUS = 0x0F.toByte()                     //获取电池状态
            const val PRT_SENT_BAT_STATUS = 0x10.toByte()                    //发送电池状态
            const val PRT_GET_TEMP = 0x11.toByte()                           //获取打印头温度
            const val PRT_SENT_TEMP = 0x12.toByte()                          //发送打印头温度
            const val PRT_SENT_BTNAME = 0x13.toByte()                        //发送当前蓝牙名字
            const val PRT_FEED_LINE = 0x14.toByte()                          //走纸
        }
    }

    /**
     * Inside Constant this nested enum shadows the package-level ErrorCode of the same name.
     */
    enum class ErrorCode(val code: Int) {
        Error(1001)
    }

    object PrinterType {
        val FT800 = 0
        val FT200 = 1
        val MT810 = 1
    }
}
