/* Stand-in for the printer vendor's LZO_Compress jar (local jar, no coordinates): not served by the registry; only the members this project calls. The compression itself is the served org.anarres.lzo:lzo-core (LZO1X-1). */
package LZO_Compress;

import org.anarres.lzo.LzoCompressor1x_1;
import org.anarres.lzo.lzo_uintp;

/** Compresses a buffer with LZO1X-1; the compressed length comes back in outLen[0]. */
public class LZOCompress {
    private final LzoCompressor1x_1 compressor = new LzoCompressor1x_1();

    /**
     * Compresses the first srcLen bytes of src into dst and returns 0, or returns -1 (with
     * outLen[0] set to 0) when the result does not fit in dst. workMem is the vendor API's scratch
     * buffer; the compressor here keeps its own.
     */
    public int lzoCompressData(byte[] src, int srcLen, byte[] dst, int[] outLen, byte[] workMem) {
        // LZO1X output can exceed the input by srcLen / 16 + 67 bytes on data that does not compress.
        byte[] out = new byte[srcLen + srcLen / 16 + 67];
        lzo_uintp len = new lzo_uintp(out.length);
        int rc = compressor.compress(src, 0, srcLen, out, 0, len);
        if (rc != 0 || len.value > dst.length) {
            outLen[0] = 0;
            return -1;
        }
        System.arraycopy(out, 0, dst, 0, len.value);
        outLen[0] = len.value;
        return 0;
    }

    public int lzoCompressData(byte[] src, long srcLen, byte[] dst, int[] outLen, byte[] workMem) {
        return lzoCompressData(src, (int) srcLen, dst, outLen, workMem);
    }
}
