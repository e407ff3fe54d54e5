package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.account.sell.R;

/**
 * The last step of the protocol signing: what became of it, and a button that ends the flow. A
 * status of 1 or 2 means the signing was handed in earlier; otherwise it was just handed in.
 */
public class SignFinishFragment extends Fragment {
    public int status;
    public OnNextClickListener nextClickListener;

    public static SignFinishFragment newInstance() {
        return new SignFinishFragment();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOnNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sign_finish, container, false);
        TextView statusText = view.findViewById(R.id.tv_content);
        statusText.setText(status == 2 ? "协议已签署完成" : "协议已提交，请等待平台审核");
        view.findViewById(R.id.tv_next).setOnClickListener(v -> {
            if (nextClickListener != null) {
                nextClickListener.onNext(4);
            }
        });
        return view;
    }

    /** Ending the flow. */
    public interface OnNextClickListener {
        void onNext(int position);
    }
}
