/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing:1.3.7): not served by the registry; only the members this project calls. Codes are made and read by the served com.google.zxing:core. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The frame drawn over the camera preview, with a tip text under it; barcode style makes it wide and low. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String qrCodeTipText = "将二维码放入框内，即可自动扫描";
    private String barCodeTipText = "将条码放入框内，即可自动扫描";
    private boolean barcode;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setIsBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    public String getTipText() {
        return barcode ? barCodeTipText : qrCodeTipText;
    }

    public void setTipText(String tipText) {
        if (barcode) {
            barCodeTipText = tipText;
        } else {
            qrCodeTipText = tipText;
        }
        invalidate();
    }

    public void setQRCodeTipText(String tipText) {
        qrCodeTipText = tipText;
        invalidate();
    }

    /** The frame, in this view's coordinates. */
    public RectF getFramingRect() {
        float width = getWidth() * (barcode ? 0.8f : 0.65f);
        float height = barcode ? width / 2.5f : width;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2.5f;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF frame = getFramingRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(BGAQRCodeUtil.dp2px(getContext(), 2));
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 14));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(getTipText(), getWidth() / 2f, frame.bottom + paint.getTextSize() * 2, paint);
    }
}
