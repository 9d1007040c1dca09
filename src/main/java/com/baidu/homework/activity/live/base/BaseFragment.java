/*
 * Fragment base that reports pause and resume to StatsTracker and, on destroy, cancels the Volley
 * requests still held in its list.
 */
package com.baidu.homework.activity.live.base;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;

import java.util.List;

import stats.StatsTracker;

public class BaseFragment extends Fragment {
    /**
     * Package-private so same-package code can fill it; a null or empty list is skipped on
     * destroy.
     */
    List<Request> requests;//volley请求列表

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (requests != null && requests.size() > 0) {
            for (Request request : requests) {
                if (!request.isCanceled()) {
                    request.cancel();
                }
            }
            // Clearing drops the references so cancelled requests are not kept alive by the
            // fragment.
            requests.clear();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        StatsTracker.instance.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsTracker.instance.onFragmentResume(this);
    }
}
