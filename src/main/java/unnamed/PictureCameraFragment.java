package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureCameraFragment extends BaseSelectorFragment {

    public static final String TAG = PictureCameraFragment.class.getSimpleName();

    @Override
    public int getEmptyLayoutRes() {
        return PictureR.layout.ps_empty;
    }

    public static PictureCameraFragment newInstance() {
        return new PictureCameraFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onMediaSelected(LocalMedia media) {
        // A return of 0 from selectMedia delivers the result; any other return leaves the fragment
        // instead.
        if (selectMedia(media, false) == 0) {
            dispatchSelectResult();
        } else {
            exitFragment();
        }
    }


    @Override
    public void onPermissionsResult(String[] permissionArray) {
        boolean isCamera, isDismiss;
        setPermissionTipVisible(false, null);
        // A configured handler alone decides. Without one, the camera check decides under scoped
        // storage; otherwise the write storage check result replaces it.
        if (SelectorSettings.permissionsResultHandler != null) {
            isDismiss = SelectorSettings.permissionsResultHandler.hasPermissions(this, permissionArray);
        } else {
            isCamera = PermissionChecks.hasCamera(getContext());
            if (!SdkVersions.isScopedStorage()) {
                isCamera = PermissionChecks.hasWriteStorage(getContext());
            }
            isDismiss = isCamera;
        }
        if (isDismiss) {
            openCamera();
        } else {
            // On refusal, a missing camera permission gets its own toast first. Only when the
            // camera is granted is write storage checked. Either way the fragment exits.
            isCamera = PermissionChecks.hasCamera(getContext());
            // 拒绝权限 关闭当前功能 要关闭pictureSelector
            if (!isCamera) {
                ToastHelper.show(getContext(), getString(PictureR.string.ps_camera));
            } else {
                boolean isWriteExternalStorage = PermissionChecks.hasWriteStorage(getContext());
                if (!isWriteExternalStorage) {
                    ToastHelper.show(getContext(), getString(PictureR.string.ps_jurisdiction));
                }
            }

            exitFragment();
        }
        // The pending permission list is cleared whether or not the camera opened.
        PermissionRequests.current = new String[]{};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling the camera also closes this fragment.
        if (resultCode == Activity.RESULT_CANCELED) {
            exitFragment();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera opens only on a fresh start. After recreation, savedInstanceState is non-null
        // and the camera is not opened again.
        if (savedInstanceState == null) {
            //界面初始化完成后直接进入拍照界面
            openCamera();
        }
    }
}
