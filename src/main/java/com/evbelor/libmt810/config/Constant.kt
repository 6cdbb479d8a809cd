/*
 * Collects the byte values of the printer's framed protocol: the frame head, default header field
 * bytes, packet-type codes, command codes and result codes. ProtocolParser rejects any frame whose
 * first two bytes differ from head. The header fields here have the same order and widths that the
 * parser reads.
 */
package com.evbelor.libmt810.config

object Constant {

    const val FC_VERSION: Byte = 0x01

    /**
     * Compared byte by byte with raw[0] and raw[1] of every incoming frame, so changing it makes
     * the parser return null for frames that still start with the old bytes.
     */
    val head = byteArrayOf(0x1b, 0x1a)

    // 升级包协议头
    val updateHead = byteArrayOf(0x1B, 0x1C, 0x26)

    object PrinterType{
        val mt810 = 0
    }


    /**
     * These are var, so any code in the process can reassign them, and the new value is seen by
     * every later reader.
     */
    var FC_BIT: Byte =0x00
    var FC_PORT: Byte =0x00

    /**
     * Three bytes, matching the reserve field the parser reads from raw[7..9].
     */
    var FC_RESERVER: ByteArray =byteArrayOf(0x00, 0x00, 0x00)


    /**
     * Four bytes, matching the length field the parser reads from raw[10..13].
     */
    var FC_LENGTH = byteArrayOf(0x00, 0x00, 0x00, 0x00)

    /**
     * Values of the packet-type byte, which the parser reads from raw[4].
     */
    object FC_TYPE {

        //握手包
        const val PKG_HANDS: Byte = 0x00

        //命令包
        const val PKG_CMD: Byte = 0x01

        //数据包
        const val PKG_DATA: Byte = 0x02

        //自动回传包
        const val PKG_AUTO_RECV: Byte = 0x03

        //传输包
        const val PKG_TRANS: Byte = 0x04
    }

    object CMD
    interface CommandByte{
        companion object {
            /**
             * Four-byte marker kept beside the one-byte command codes below, each of which pairs a
             * request code with the next value for its reply.
             */
            val CMD_HEAD = byteArrayOf(0x12, 0x34, 0x56, 0x78)

            //打印数据
            const val PRT_PRINT_DATA: Byte = 0x00

            //固件数据
            const val PRT_FIRMWARE_DATA: Byte = 0x01

            //USB更新固件
            const val PRT_USB_UPDATE_FIRMWARE: Byte = 0x02

            //获取软件版本号
            const val PRT_GET_VERSION: Byte = 0x03

            //回传软件版本号
            const val PRT_SENT_VERSION: Byte = 0x04

            //获取机型
            const val PRT_GET_MODEL: Byte = 0x05

            //回传机型
            const val PRT_SENT_MODEL: Byte = 0x06

            //获取BT地址
            const val PRT_GET_BT_MAC: Byte = 0x07

            //回传BT地址
            const val PRT_SENT_BT_MAC: Byte = 0x08

            //获取SN
            const val PRT_GET_SN: Byte = 0x09

            //回传SN
            const val PRT_SENT_SN: Byte = 0x0A

            //获取打印机状态
            const val PRT_GET_STATUS: Byte = 0x0B

            //回传打印机状态
            const val PRT_SENT_STATUS: Byte = 0x0C

            //获取电池电压
            const val PRT_GET_VOLTAGE: Byte = 0x0D

            //回传电池电压
            const val PRT_SENT_VOLTAGE: Byte = 0x0E

            //获取电池状态
            const val PRT_GET_BAT_STATUS: Byte = 0x0F

            //回传电池状态
            const val PRT_SENT_BAT_STATUS: Byte = 0x10

            //获取打印头温度
            const val PRT_GET_TEMP: Byte = 0x11

            //回传打印头温度
            const val PRT_SENT_TEMP: Byte = 0x12

            //下发蓝牙名称
            const val PRT_SENT_BTNAME: Byte = 0x13

            //走纸
            const val PRT_FEED_LINE: Byte = 0x14
        }
    }

    /**
     * One-byte result codes: 0x00 is success and the higher values name the kind of failure.
     */
    object RESULT {
        val SUCCESS = 0x00.toByte()
        val FAIL = 0x01.toByte()
        val ERROR_CRC = 0x02.toByte()
        val ERROR_FORMART = 0x03.toByte()
        val ERROR_BUSY = 0x04.toByte()
    }

    /**
     * This nested enum is a separate type from the top-level config.ErrorCode and has only one
     * entry, 1001.
     */
    enum class ErrorCode(val code: Int) {
        /**
         * 1001--Offline
         * 1002--MisPaper
         * 1003--Uncap
         * 1004--HighTemperature
         * 1005--LowPower
         * 1006--PaperNotPick
         * 1007--CutterError
         * 1008--PostionFail
         * 1010--Cached
         * 1011--IllegalSupplies
         * 1012--SuppliesEnd
         */
        Error(1001)
    }
}
