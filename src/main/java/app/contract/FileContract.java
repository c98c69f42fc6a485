package app.contract;

import java.io.File;

import thwy.cust.android.ui.Base.BaseView;

/**
 * View and callback for the file screens. Many show calls have a matching hide, and the presenter
 * is expected to pair them.
 */
public interface FileContract {
    interface FileView extends BaseView {
        void setIndex(int index);
        void showTitle(String str);
        void showName(String str);
        void showCount(int num);
        void showUrl(String url);
        void showInfo(String str);
        void showHint(String str);
        void showList();
        void showListName(String str);
        void clearList();
        void showPreview();
        void hidePreview();
        void showDelete();
        void hideDelete();
        void showSave();
        void hideSave();
        void showMessage(String msg);
        void selectTab(int position);
        void showShare();
        void showLoading();
        void hideShare();
        void hideLoading();
        void showDownload();
        void hideDownload();
        void showFileInfo(String fileName, String fileUrl, String fileSize);
        void showFileSize(String sizeText);
        /**
         * The status is a bare int with no constants declared here, so callers and implementers
         * must agree on its values.
         */
        void setFileStatus(int status);
        void hideFiles();
        void showFileDetail(String title, String content, String extra);
        void setFileCount(int count);
        void setFileIndex(int index);
        void hideFileEmpty();
        void showFileEmpty();

    }

    interface FileCallback {
        void onFileSelected(int count);
        void onNext();
        void onCancel();
        void onRetry();
        void onListRefresh();
        void onDialogClosed();
        void onSave();
        void onPreview();
        void onShare();
        void onDelete();
        void onOpen();
        void onResultReceived(Object code);
        /**
         * Receives the downloaded file itself; onFileError carries the message when the download
         * fails.
         */
        void onFileDownloaded(File file);
        void onItem();
        void onFileError(String error);
        void onStart();
        void onBack();
        void onClear();
        void onRename();
        /**
         * The response arrives as a raw string; the implementer parses it and must handle empty
         * text.
         */
        void onFileLoaded(String json);
        void onPathSelected(String path);
        void onNameChanged(String name);
        void onUrlLoaded(String url);

    }
}
