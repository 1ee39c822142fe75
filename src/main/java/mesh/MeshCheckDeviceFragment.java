/*
 * Shows the check-device step of the mesh flow. It inflates its layout and ties the device image's
 * height to the network image through a one-shot layout listener. It then hands the next and
 * cancel buttons to click handlers built with codes 13 and 14 and this fragment.
 */
package mesh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import app.clicks.ClickDispatcher;
import app.signup.ClickHandler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.telrotra.R;

import base.BaseFragment;

public class MeshCheckDeviceFragment extends BaseFragment<DashboardDeviceDetailActivity_Mesh> {
    public static final int DEFAULT_INDEX = 0;
    public MeshCheckDeviceFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mesh_to_network_check_device, container, false);
        Button btnNext = (Button) view.findViewById(R.id.btn_next);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        ImageView device = (ImageView) view.findViewById(R.id.im_device);
        ImageView network = (ImageView) view.findViewById(R.id.im_network);
        // Registered while the view is not yet attached. The listener runs on the next global
        // layout and then removes itself, so the height cap depends on the network image having a
        // size by then.
        ViewTreeObserver observer = network.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new CheckDeviceLayoutListener(network,device));


        btnNext.setOnClickListener(new ClickHandler(13, this));
        btnCancel.setOnClickListener(new ClickDispatcher(14, this));

        return view;

    }
}
