// Stand-in for Tencent interactive whiteboard TEduBoard (com.tencent.edu:TEduBoardSdk): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.teduboard;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * The whiteboard of a classroom. Its board is drawn by the whiteboard service, which is not here: no classroom is
 * ever joined, so there is no render view and the drawing settings are only kept.
 */
public class TEduBoardController {
    private View mRenderView;
    private int mToolType;
    private int mBrushThin;
    private TEduBoardColor mBrushColor;

    /**
     * Returns fixed text, not the whiteboard SDK's version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    /**
     * Always null in this stub, since mRenderView is never assigned; the SDK returns the view it
     * draws the board in.
     */
    public View getBoardRenderView() {
        return mRenderView;
    }

    public void addBoardViewToContainer(ViewGroup container, View boardView, ViewGroup.LayoutParams params) {
        if (container != null && boardView != null) container.addView(boardView, params);
    }

    /**
     * This and the two brush setters only store the value, which nothing reads or draws with,
     * unlike the SDK, which applies it to the board.
     */
    public void setToolType(int type) {
        mToolType = type;
    }

    public void setBrushThin(int thin) {
        mBrushThin = thin;
    }

    public void setBrushColor(TEduBoardColor color) {
        mBrushColor = color;
    }

    /**
     * Does nothing here, whereas the SDK undoes the last board action.
     */
    public void undo() {
    }

    /**
     * Does nothing here, whereas the SDK adds a snapshot mark.
     */
    public void addSnapshotMark() {
    }

    /**
     * Null here instead of the current board's id; the next two likewise give null in place of the
     * current file's id and a file's info.
     */
    public String getCurrentBoard() {
        return null;
    }

    public String getCurrentFile() {
        return null;
    }

    public Object getFileInfo(String fileId) {
        return null;
    }

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        public TEduBoardColor(String rgb) {
            this(Color.red(Color.parseColor(rgb)), Color.green(Color.parseColor(rgb)), Color.blue(Color.parseColor(rgb)), 255);
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public float smoothLevel;
        public boolean formulaEnable;
        public boolean pinchToZoomEnable;
        public String ratio;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public static class ElementItem {
    }

    /** The board's events; each has an empty default, the two signatures of onTEBAddElement and onTEBFileUploadStatus included. */
    public interface TEduBoardCallback {
        default void onTEBAddBoard(List<String> boardIdList, String fileId) { }
        default void onTEBAddElement(String elementId, int type, String addition) { }
        default void onTEBAddElement(String jsonStr, int x, int y) { }
        default void onTEBAddImageElement(String url) { }
        default void onTEBAddImagesFile(String fileId) { }
        default void onTEBAddTranscodeFile(String fileId) { }
        default void onTEBAudioStatusChanged(String url, int status, float time, float duration) { }
        default void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) { }
        default void onTEBBoardElementLockedChanged(List<String> ids, boolean isLocked) { }
        default void onTEBClassGroupStatusChanged(boolean isStudent, String userId, int action, String reason) { }
        default void onTEBCursorPositionChanged(Point point) { }
        default void onTEBDeleteBoard(List<String> boardIdList, String fileId) { }
        default void onTEBDeleteElement(List<String> element) { }
        default void onTEBDeleteFile(String fileId) { }
        default void onTEBDrawStatusChanged(int permissionEnable) { }
        default void onTEBElementPositionChange(List<ElementItem> elementIds, int type) { }
        default void onTEBError(int code, String msg) { }
        default void onTEBFileTranscodeProgress(String taskId, String fileId, String cosPath, TEduBoardTranscodeFileResult transcodeFileResult) { }
        default void onTEBFileUploadProgress(String fileId, int totalBytes, int uploadedBytes, int result, float completedPercent) { }
        default void onTEBFileUploadStatus(String fileId, int errorCode, String errorMessage, String fileInfo) { }
        default void onTEBFileUploadStatus(String fileId, int status, int retryCount, String message) { }
        default void onTEBGotoBoard(String boardId, String fileId, String pageId) { }
        default void onTEBGotoStep(int curStep, int totalStep) { }
        default void onTEBH5FileStatusChanged(String fileId, int status) { }
        default void onTEBH5PPTMediaStatusChanged(String mediaTagArray, String name, int errorCode, double duration) { }
        default void onTEBH5PPTStatusChanged(int num, String filePageInfo, String pptInfo) { }
        default void onTEBH5pptDownGrade(String ppturl, int errCode) { }
        default void onTEBHistroyDataSyncCompleted() { }
        default void onTEBImageElementStatusChanged(int errCode, String url, String errMsg, String elementId) { }
        default void onTEBImageStatusChanged(String boardId, String url, int status) { }
        default void onTEBImportInLocalModeCompleted(int importStatus) { }
        default void onTEBInit() { }
        default void onTEBMathGraphEvent(int eventType, String latex, String url, String elementId) { }
        default void onTEBOfflineWarning(int quality) { }
        default void onTEBPermissionChanged(List<String> applyList, Map<String, List<String>> allow) { }
        default void onTEBPermissionDenied(String unAllowUserId) { }
        default void onTEBRectSelected() { }
        default void onTEBRedoStatusChanged(boolean enable) { }
        default void onTEBRefresh() { }
        default void onTEBScaleChanged(String elementId, double scaleWidth, double scaleHeight, double duration) { }
        default void onTEBScrollChanged(String elementId, int offsetHeight, double scrollHeight, double originalScaleXtoYHeight, double currentScaleXtoYHeight) { }
        default void onTEBSelectElement(List<ElementItem> elementIds) { }
        default void onTEBSetBackgroundImage(String url) { }
        default void onTEBSnapshot(String path, int code, String msg) { }
        default void onTEBSwitchFile(String fileId) { }
        default void onTEBSyncData(String data) { }
        default void onTEBTextElementStatusChange(String boardId, String text, String elementId, int dstWidth, int dstHeight) { }
        default void onTEBTextElementWarning(String id, String msg) { }
        default void onTEBUndoStatusChanged(boolean enable) { }
        default void onTEBVideoStatusChanged(String url, int status, float time, float duration) { }
        default void onTEBWarning(int code, String msg) { }
        default void onTEBZoomDragStatus(String eventType, int offsetX, int offsetY, int zoomedInImageWidth) { }
    }
}
