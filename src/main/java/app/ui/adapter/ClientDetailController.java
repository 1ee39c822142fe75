/*
 * Drives one client's detail screen. It fills the views of ClientDetailBaseBinding from a
 * ClientStatistics record and manages the name field's edit mode and the request that follows an
 * edit. The host is cast to DashboardClientActivity in the constructor and in submitSearch, so it
 * must be that activity. The constructor sets up the toolbar and attaches click dispatchers and a
 * SearchTextWatcher that all point back at this controller. bindStatistics picks a wired or
 * wireless layout by connectionType; submitSearch calls resetSearch to leave edit mode, then
 * starts a statistics task with the typed text.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import app.base.BasePresenter;
import app.binding.ClientDetailBaseBinding;
import androidx.core.content.ContextCompat;
import app.dashboard.ClientStatisticsListener;
import app.dashboard.ClientStatisticsTask;
import app.dialogs.ClientSortDialog;
import app.listeners2.ClickDispatcher;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.ClientStatistics;
import java.util.ArrayList;
import java.util.TimeZone;
import my.util.ApplicationIconUtility;
import my.util.EzmUtils;

public final class ClientDetailController extends BasePresenter {
    public final ClientSortDialog.ConnectionType connectionType;


    public final ClientDetailHost host;
    public final ClientDetailBaseBinding binding;
    public final Resources resources;
    /**
     * True while the name field is in edit mode; resetSearch sets it back to false.
     */
    public boolean searching = false;
    /**
     * Name last shown by bindStatistics, after its fallback to originalName.
     */
    public String displayName;

    /**
     * Time zone in which lastSeen is formatted.
     */
    public final TimeZone timeZone;

    public ClientDetailController(Context context, ClientSortDialog.ConnectionType connectionType, ClientDetailBaseBinding binding, ClientDetailHost host, TimeZone tz) {
        this.context = context;
        this.host = host;

        this.resources = context.getResources();
        this.binding = binding;
        this.timeZone = tz;
        this.connectionType = connectionType;

        DashboardClientActivity hostActivity = (DashboardClientActivity)host;
        hostActivity.setupToolbar(binding.cardInfo, true);

        binding.macText.setOnClickListener(new ClickDispatcher2(19, this));
        binding.rootLayout.setOnClickListener(new ClickDispatcher(15,this));
        // The watcher reveals moreText when the user edits the name field while it has focus.
        binding.nameInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.cardWireless.setOnClickListener(new ClickRouter(18, this));
    }

    public final Context context;

    @SuppressLint("SetTextI18n")
    public final void bindStatistics(ClientStatistics data) {

        boolean wired = connectionType == ClientSortDialog.ConnectionType.wired ;
        String currentDeviceName;

        // Wired clients are named by MAC and wireless ones by device name. A null or empty value
        // falls back to originalName, e.g. a wireless client whose deviceName is "" shows
        // originalName.
        if(wired){
            currentDeviceName = data.macAddress;
        }else{
            currentDeviceName = data.deviceName;
        }
        if( currentDeviceName ==null || currentDeviceName.isEmpty() ){
            currentDeviceName = data.originalName;
        }
        displayName = currentDeviceName;
        this.binding.nameInput.setText( currentDeviceName );

        // A wired client shows wirelessLayout, radioText, upTotalText and ipText and hides
        // wiredLayout and dataLayout; a wireless client gets the reverse.
        this.binding.wirelessLayout.setVisibility(wired?View.VISIBLE:View.GONE);
        this.binding.wiredLayout.setVisibility(wired?View.GONE:View.VISIBLE);
        this.binding.radioText.setVisibility(wired?View.VISIBLE:View.GONE);
        this.binding.upTotalText.setVisibility(wired?View.VISIBLE:View.GONE);
        this.binding.ipText.setVisibility(wired?View.VISIBLE:View.GONE);

        // INVISIBLE, unlike GONE, keeps the space of radioIcon and osText in the layout.
        this.binding.radioIcon.setVisibility(wired?View.INVISIBLE:View.VISIBLE);

        this.binding.osText.setVisibility( wired ?  View.INVISIBLE : View.VISIBLE );
        this.binding.dataLayout.setVisibility( wired ? View.GONE :  View.VISIBLE );


        String displayValue;
        if(wired){

            // Wired: shows the parent switch's name, its converted model number, the port, and the
            // VLAN turned into text by concatenation.
            this.binding.switchNameText.setText( data.parentName);
            this.binding.switchNumberText.setText( EzmUtils.modelnumber_convert(data.parentModel));
            this.binding.ipText.setText(data.parentPort );

            this.binding.upTotalText.setText("" + data.parentVlan);

        }else{
            int iconID = EzmUtils.getRssiIconID( data.getRSSI() );

            ImageView imageView = this.binding.radioIcon;
            imageView.setImageDrawable(ContextCompat.getDrawable(this.context, iconID));

            String displayRadioBand = data.getDisplayRadioBand();

            // A String switch throws NullPointerException on null, so getDisplayRadioBand must
            // return a value. Any string other than the three listed keeps osText's previous
            // colour and background but still shows the text.
            switch (displayRadioBand) {
                case "2.4GHz" :

                    this.binding.osText.setTextColor(ContextCompat.getColor( this.context,R.color.textRadio24));
                    this.binding.osText.setBackground(ContextCompat.getDrawable( this.context,R.drawable.background_radio_24));
                    break;
                case "5GHz" :
                    this.binding.osText.setTextColor(ContextCompat.getColor(this.context , R.color.textRadio5));
                    this.binding.osText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.background_radio_5));
                    break;
                case "6GHz" :
                    this.binding.osText.setTextColor(ContextCompat.getColor(this.context ,R.color.textRadio6));
                    this.binding.osText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.background_radio_6));
                    break;
            }
            this.binding.osText.setText( displayRadioBand);

            // lastApText receives the formatted upload bytes and vlanText the download bytes.
            this.binding.lastApText.setText( EzmUtils.displayBytes(data.upload, true, "") );
            this.binding.vlanText.setText( EzmUtils.displayBytes(data.download, true, ""));
            this.binding.clearButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_wired_device));

            // rssiText shows the formatted MAC and modelText the IP address.
            this.binding.rssiText.setText( EzmUtils.getMacString( data.macAddress)  );
            this.binding.modelText.setText( data.ip );

            this.binding.signalText.setText( data.lastAPName );
            this.binding.portText.setText( data.ssidName  );
            // Example: an RSSI of -60 shows "-60 " followed by the dBm string.
            this.binding.blockedText.setText(data.getRSSI() +" " +this.resources.getString(R.string.dBm));
            var vendorText = this.binding.connectedTimeText;
            // The vendor line falls back to the converted parent model when vendor is null or
            // empty.
            if(data.vendor!=null && !data.vendor.isEmpty()){
                displayValue = data.vendor;
            }else{
                displayValue = EzmUtils.modelnumber_convert(data.parentModel);
            }
            vendorText.setText( displayValue );
            ApplicationIconUtility iconUtil =  ApplicationIconUtility.INSTANCE;
            this.binding.nameLabel.setText( iconUtil.mappingOs(data.os) );

            // With no lastSeen the field shows "--". Otherwise the value is formatted in timeZone
            // with a 12-hour pattern that ends in an AM/PM marker.
            if(data.lastSeen == null){
                displayValue = "--";
            }else{
                displayValue = EzmUtils.convertSecondToDateString(  data.lastSeen.longValue() ,this.timeZone , "MMM dd-yyyy hh:mm aa") ;

            }
            this.binding.ssidText.setText( displayValue );
        }
    }

    /**
     * Leaves edit mode first, then reads the trimmed input, e.g. "  Office PC " becomes "Office
     * PC". The activity result carries RESULT_PARAMS_IS_REFRESH true and reaches the calling
     * screen when this activity finishes. Loading is shown before the task is built.
     */
    public final void submitSearch() {
        this.binding.moreText.setVisibility(View.GONE);
        resetSearch();
        String userInput = this.binding.nameInput.getEditableText().toString().trim();

        DashboardClientActivity activity = ((DashboardClientActivity) this.host);
        Intent intents = activity.getIntent();
        intents.putExtra("RESULT_PARAMS_IS_REFRESH", true);
        activity.setResult(100001, intents);
        activity.setLoadingState(true);
        ClientStatisticsListener listener =
                    new ClientStatisticsListener( (DashboardClientActivity) this.host );

        ClientStatisticsTask task =
                new ClientStatisticsTask((DashboardClientActivity) this.host, ((DashboardClientActivity) this.host).handler,
                        listener,userInput);
        // currentTask is assigned while holding the handler's monitor, so code that synchronizes
        // on the same handler sees a consistent value.
        synchronized (((DashboardClientActivity) this.host).handler) {
            ((DashboardClientActivity) this.host).currentTask = task;
        }

    }

    /**
     * Clearing focus matters to SearchTextWatcher, which shows moreText only while nameInput has
     * focus; text set later by bindStatistics therefore leaves moreText hidden.
     */
    public final void resetSearch() {
        this.searching = false;
        this.binding.backButtonText.setVisibility(View.GONE);
        this.binding.rootLayout.setVisibility(View.VISIBLE);
        this.binding.saveText.setVisibility(View.VISIBLE);
        this.binding.nameInput.clearFocus();
        this.binding.nameInput.setEnabled(false);
    }

    /**
     * The blocked count is the size of the AccessInfo list, or 0 when the info or its list is
     * null; toBlockDevices must not be null. The count reads as the All string only when it is
     * positive and equals the device count: 3 of 3 gives All, 2 of 3 gives "2", 0 of 0 gives "0".
     */
    public final void showBlockedCount(AccessInfo fromInternet,ArrayList toBlockDevices) {
        int deviceCount = toBlockDevices.size();
        int blockedCount;

        if (fromInternet != null && fromInternet.getList() != null) {
            blockedCount = fromInternet.getList().size();
        } else {
            blockedCount = 0;
        }

        String countText = blockedCount > 0 && blockedCount == deviceCount
                ? this.context.getString(R.string.All)
                : "" + blockedCount;

        String message = String.format(this.context.getString( R.string.BlockedClientMessage), countText);

        binding.downTotalText.setText(message);
    }


    /**
     * Has no members; the code still casts the host to DashboardClientActivity.
     */
    public interface ClientDetailHost {
    }
}
