/*
 * Shows the outcome of mesh pairing, choosing success or failure from whether the host activity's
 * device field is non-null. Success shows the success icon and title with a done button. Failure
 * shows the failure icon and title, content text in red, an underlined try-again link and a close
 * button.
 */
package mesh;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ClickDispatcher;
import app.signup.ClickHandler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.telrotra.R;

import base.BaseFragment;

public class MeshResultFragment extends BaseFragment<DashboardDeviceDetailActivity_Mesh> {
    public static final int DEFAULT_INDEX = 0;
    public Button doneButton,closeButton;
    public ImageView resultIcon;
    public TextView titleText, contentText, tryAgainText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mesh_to_network_result, container, false);
        resultIcon = (ImageView) view.findViewById(R.id.iv_result);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        tryAgainText = (TextView) view.findViewById(R.id.tv_tryagain);
        doneButton = (Button)view.findViewById(R.id.btn_done);
        closeButton = (Button)view.findViewById(R.id.btn_close);
        // In the success branch the content text keeps the text from the layout and is only
        // recoloured white. The failure branch replaces it.
        if(getHostActivity().device!=null){
            resultIcon.setImageResource(R.drawable.ic_mesh_sucess);
            titleText.setText(R.string.mesh_to_network_success_title);
            // INVISIBLE rather than GONE keeps the hidden views' space, so both branches lay out
            // the buttons and link in the same positions.
            tryAgainText.setVisibility(View.INVISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
            contentText.setTextColor(getHostActivity().getColor(R.color.white));
            doneButton.setOnClickListener(new ClickHandler(14, this));
        }else{
            resultIcon.setImageResource(R.drawable.ic_mesh_fail);
            titleText.setText(R.string.Connection_Failed);
            contentText.setText(R.string.mesh_to_network_fail_content);
            tryAgainText.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            contentText.setTextColor(getHostActivity().getColor(R.color.redPrimary));
            // Wraps the try-again text from the layout in <u> tags and parses it as HTML to
            // underline it. Any characters in that text that HTML treats as markup would be
            // interpreted too.
            tryAgainText.setText(Html.fromHtml(new StringBuilder().append("<u>").append(tryAgainText.getText()).append("</u>").toString()));
            tryAgainText.setOnClickListener(new ClickDispatcher(15, this));
            // This is the ClickHandler from app.util, while the done button uses the app.signup
            // one imported above. The two classes share only a name.
            closeButton.setOnClickListener(new app.util.ClickHandler(20, this));
        }

        return view;

    }
}
