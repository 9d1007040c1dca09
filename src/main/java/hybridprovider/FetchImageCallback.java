package hybridprovider;

import com.syronix.export.FetchImgResultModel;

/** Receives the picture a page asked for. */
public interface FetchImageCallback {
    void fetchImgCallback(boolean success, FetchImgResultModel result);
}
