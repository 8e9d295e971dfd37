/*
 * Contract a barcode-scanning screen fulfils for the decoding code: it supplies its viewfinder,
 * frame height and Handler, and receives decoded results.
 */
package com.fenletro.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.fenletro.app.zxing.view.ViewfinderView;

public interface IScanActivity {

	public ViewfinderView getViewfinderView();

	public int getFrameHeight();

	public Handler getHandler();

	public void handleDecode(Result rawResult, Bitmap barcode);

	public void drawViewfinder();
}
