/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing:1.3.7): not served by the registry; only the members this project calls. Codes are made and read by the served com.google.zxing:core. */
package cn.bingoogolapple.qrcode.core;

/** Which codes the scanner looks for. */
public enum BarcodeType {
    ALL
}
