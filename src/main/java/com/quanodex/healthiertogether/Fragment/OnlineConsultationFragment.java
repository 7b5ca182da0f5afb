/*
 * Shows a symptom checklist page in a WebView and collects which symptoms the user ticked before
 * moving on to the additional-information step. The page's JavaScript reads back earlier
 * selections through getData and pushes the current checkbox state through sendAllInputData. That
 * call rebuilds symptomDTOList and checkedSymptomsIds and hands the list to the host activity's
 * email data. The continue button then either shows a dialog when nothing is ticked, or stores the
 * ticked keys on the activity and replaces this fragment with AddInfoFragment, passing it an HTML
 * email template. The host activity must be a FeverActivity, since the steps cast to it.
 */
package com.quanodex.healthiertogether.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanodex.healthiertogether.Activity.FeverActivity;
import com.quanodex.healthiertogether.BuildConfig;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Fragment.Dialog.DeleteDialogFragment;
import com.quanodex.healthiertogether.Object.SymptomDTO;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnlineConsultationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnlineConsultationFragment extends Fragment implements DeleteDialogFragment.DeleteDialogListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = OnlineConsultationFragment.class.getSimpleName();
    /**
     * Keys of the JSON entries whose checked flag was true in the last sendAllInputData call. The
     * list is cleared and refilled on each call, and joined with "|" when the user continues.
     */
    private final List<String> checkedSymptomsIds = new ArrayList<>();
    private ProgressBar progressBar;
    private WebView webViewNeedDoctor;
    /**
     * HTML template with {{...}} placeholders, handed to AddInfoFragment. It is only assigned
     * while null, so it survives the view being recreated from the back stack.
     */
    private String emailBody;
    /**
     * Symptoms as last reported by the page. They are read by getData, hasSelectedSymptom and
     * setCheckBoxValues, and rebuilt by sendAllInputData. The list starts empty, so nothing counts
     * as selected until the page reports.
     */
    private List<SymptomDTO> symptomDTOList = new ArrayList<>();

    public OnlineConsultationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OnlineConsultationFragment.
     */
    public static OnlineConsultationFragment newInstance(String param1, String param2) {
        OnlineConsultationFragment fragment = new OnlineConsultationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fever_red, container, false);
        TextView tvIsEmergency = view.findViewById(R.id.tv_is_emergency);
        tvIsEmergency.setText(R.string.select_symptoms);
        tvIsEmergency.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pumpkin_orange));
        progressBar = view.findViewById(R.id.progressBar);
        webViewNeedDoctor = view.findViewById(R.id.web_view_is_emergency);
        Button btnEmergencyYes = view.findViewById(R.id.btn_emergency_yes);
        Button btnEmergencyNo = view.findViewById(R.id.btn_emergency_no);
        ((FeverActivity) requireActivity()).setActive(this);
        ((FeverActivity) requireActivity()).setSession(true);
        // A child transaction places the breadcrumbs, marked at the online consultation step.
        setupBreadCrumbs();

        if (emailBody == null) {
            emailBody = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "    <meta charset=\"UTF-8\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                    "    <title>Healthier together</title>\n" +
                    "    <link href=\"https://fonts.googleapis.com/css?family=Montserrat:300,400,500,600,700&display=swap\" rel=\"stylesheet\">\n" +
                    "    <link rel=\"stylesheet\" href=\"main.css\">\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "    <div class=\"text-box\">\n" +
                    "        <p>\n" +
                    "               <strong>Name:</strong>\n" +
                    "               {{PROFILE_NAME}}\n" +
                    "        </p>\n" +
                    "        <p>\n" +
                    "               <strong>Gender:</strong>\n" +
                    "               {{GENDER}}\n" +
                    "           </p>\n" +
                    "        <p>\n" +
                    "               <strong>Date of Birth:</strong>\n" +
                    "               {{DATE_OF_BIRTH}}\n" +
                    "           </p>\n" +
                    "        <p>\n" +
                    "               <strong>Phone:</strong>\n" +
                    "               {{PHONE_NUMBER}}\n" +
                    "           </p>\n" +
                    "        <p>\n" +
                    "               <strong>Address:</strong>\n" +
                    "               {{ADDRESS}}\n" +
                    "           </p>\n" +
                    "           <p>\n" +
                    "               <strong>Condition:</strong>\n" +
                    "               {{CONDITION_CHOOSE}}\n" +
                    "           </p>\n" +
                    "           <p>\n" +
                    "        <strong>Symptoms:</strong>\n" +
                    "           </p>\n" +
                    "        <ul>\n" +
                    "        </ul>\n" +
                    "        <p><strong>Additional Information:</strong></p>\n" +
                    "        <p>{{AdditionalInformation}}</p>\n" +
                    "    </div>\n" +
                    "</body>\n" +
                    "</html>\n";
        }
        // Only one button is used here: the "no" button is restyled as the orange continue button
        // and the "yes" button is hidden.
        btnEmergencyYes.setVisibility(View.GONE);
        btnEmergencyNo.setText(R.string.continu);
        btnEmergencyNo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
        btnEmergencyNo.setBackgroundResource(R.drawable.round_corners_pumpkin_orange);
        // RENDERER_PRIORITY_BOUND with waivedWhenNotVisible set to true lets the system lower the
        // renderer's priority while the WebView is not visible.
        webViewNeedDoctor.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        // The client is installed before the page is loaded, so progress and error handling are in
        // place for the first page.
        setupWebView();
        // Remote debugging of web contents follows the build type and is on only for debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        webViewNeedDoctor.getSettings().setJavaScriptEnabled(true);
        // Page console output goes to logcat, and returning true marks each message as handled.
        webViewNeedDoctor.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d(TAG, consoleMessage.message());
                return true;
            }
        });
        // Exposed to the page's JavaScript under the name AndroidInterface, and only methods
        // annotated @JavascriptInterface can be called from the page. Those calls arrive on a
        // WebView background thread, not the UI thread.
        webViewNeedDoctor.addJavascriptInterface(new Object() {
            // Builds a JSON object string mapping each selected symptom's id to true. For [a
            // selected, b not, c selected] it yields {"a":true,"c":true}: a comma is added only
            // once something already follows the opening brace, so skipped entries leave no stray
            // comma. An empty or all-unselected list gives {}.
            private String addArrayListToJson(List<SymptomDTO> data) {
                StringBuffer jsonString = new StringBuffer();
                jsonString.append("{");
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        String key = "\"" + data.get(i).getId() + "\":true";
                        if (i > 0 && jsonString.length() > 0 && !jsonString.toString().equals("{")) {
                            jsonString.append(",");
                        }
                        jsonString.append(key);
                    }
                }
                jsonString.append("}");
                return jsonString.toString();
            }
            @JavascriptInterface
            public String getData() {
                // Lets the page restore its checkbox state from the data it last sent.
                Log.d(TAG, "getData() called");
                return addArrayListToJson(symptomDTOList);
            }
            @JavascriptInterface
            public void sendAllInputData(String jsonData) {
                // Expects a JSON object whose values are objects with id, checked and value
                // fields, and values that are not objects are skipped. The previous list and
                // checked keys are replaced, not merged. A malformed string or a missing field
                // throws JSONException, which is only printed. If that happens mid-loop, the lists
                // stay partly rebuilt.
                Log.d(TAG, "Received input data from JavaScript: " + jsonData);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    Iterator<String> keys = jsonObject.keys();

                    if (symptomDTOList == null)
                        symptomDTOList = new ArrayList<SymptomDTO>();
                    else
                        symptomDTOList.clear();
                    checkedSymptomsIds.clear();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = jsonObject.get(key);

                        if (value instanceof JSONObject) {
                            JSONObject valueObject = (JSONObject) value;
                            String id = valueObject.getString("id");
                            boolean checked = valueObject.getBoolean("checked");
                            String symptom = valueObject.getString("value");

                            SymptomDTO symptomDTO = new SymptomDTO();

                            // The outer JSON key is recorded here, while the DTO stores the inner
                            // id. The key is what later reaches setSymptomStr.
                            if (checked)
                                checkedSymptomsIds.add(key);

                            symptomDTO.setSymptom(symptom);
                            symptomDTO.setSelected(checked);
                            symptomDTO.setId(id);
                            symptomDTOList.add(symptomDTO);
                            Log.d("Checkbox", "ID: " + key + ", Value: " + symptom + ", Checked: " + checked);
                        }
                    }
                    ((FeverActivity) (requireActivity())).getEmailDTO().setSymptoms(symptomDTOList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "AndroidInterface");
        btnEmergencyNo.setText(R.string.continu);
        webViewNeedDoctor.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent));
        webViewNeedDoctor.getSettings().setSaveFormData(true);
        // The page location is built by Utilities from the activity's STP path and file flag with
        // the "amber" prefix. It is loaded together with the selected condition's amber3 file.
        String absoluteFilePath = Utilities.getAbsoluteFilePath(((FeverActivity) requireActivity()).getStpPath(),
                ((FeverActivity) requireActivity()).getWebViewFileFlag(), "amber");
        Utilities.loadWebView(webViewNeedDoctor, absoluteFilePath,
                ((FeverActivity) requireActivity()).getSelectedConditionDTO().getFiles().getAmber3());
        btnEmergencyNo.setOnClickListener(v -> {

            Bundle bundle;
            bundle = new Bundle();
            // With no symptom selected, a dialog with action NO_OPTIONS_SELECTED is shown and
            // nothing navigates. The activity caches one dialog fragment: it is created on first
            // use, and later the cached one receives the action bundle as its arguments.
            if (!hasSelectedSymptom()) {
                bundle.putString("com.quanodex.healthiertogether.ACTION", "NO_OPTIONS_SELECTED");
                if (((FeverActivity) requireActivity()).getDeleteDialogFragment() == null) {
                    ((FeverActivity) requireActivity()).setDeleteDialogFragment(
                            DeleteDialogFragment.newInstance("NO_OPTIONS_SELECTED"));
                } else {
                    ((FeverActivity) requireActivity()).getDeleteDialogFragment().setArguments(bundle);
                }
                ((FeverActivity) requireActivity()).getDeleteDialogFragment()
                        .show(requireActivity().getSupportFragmentManager(), ((FeverActivity) getActivity()).getDeleteDialogFragment().getTag());
                return;
            }

            ((FeverActivity) requireActivity()).setSymptomStr(checkedSymptomsIds.stream().collect(
                    Collectors.joining("|")));
            // The checked keys were joined just above, e.g. keys s1 and s3 give "s1|s3". The next
            // step receives the email template.
            AddInfoFragment fragment = AddInfoFragment
                    .newInstance(emailBody);
            // Replaces the shared web_view_container with a slide animation and adds the
            // transaction to the back stack, so Back returns here. The new fragment is then
            // recorded as the activity's active one.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.from_right, R.anim.to_left, R.anim.from_left, R.anim.to_right)
                    .replace(R.id.web_view_container, fragment, fragment.getTag())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
            ((FeverActivity) requireActivity()).setActive(fragment);
        });
        return view;
    }

    /**
     * Fills the breadcrumbs container from the activity's breadcrumb data, with this screen marked
     * as the current step.
     */
    private void setupBreadCrumbs() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frag_breadcrumbs_container,
                        BreadCrumbsFragment.newInstance(
                                ((FeverActivity) requireActivity()).getBreadCrumbs(), BreadCrumbsFragment._AMBER_ONLINE_CONSULTATION)
                ).commit();
    }

    /**
     * Every link click is consumed by returning true, so the WebView never navigates on its own. A
     * click shows the progress bar and, when a symptom is selected, reloads the amber 3 asset
     * through setCheckBoxValues. The bar is hidden again in onPageFinished.
     */
    public void setupWebView() {
        webViewNeedDoctor.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Log.i(TAG, "Processing webview url click...");
                if (hasSelectedSymptom()) {
                    try {
                        setCheckBoxValues();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                    webViewNeedDoctor.requestLayout();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error: " + error.getDescription());
                // Only the disconnected error switches to the local no_connection.html page, and
                // other errors are just logged.
                if (error.getDescription().toString().contains("net::ERR_INTERNET_DISCONNECTED")) {
                    view.loadUrl(getString(R.string.HTML_PATH) + "no_connection.html");
                }
            }
        });
    }

    private void setCheckBoxValues() throws IOException {
        for (SymptomDTO e : symptomDTOList) {
            String path = ((FeverActivity) (requireActivity())).getActiveProfile().getInfant() == ProfileEntry._INFANT ? "infant_" : "child_";
            String fileToLoad = path + ((FeverActivity) (requireActivity())).getTvActionBarTitle().toLowerCase(Locale.UK)
                    .replace(" ", "_") + "_amber_3.html";
            InputStream inputStream = requireActivity().getAssets().open(fileToLoad);
            byte[] htmlString = new byte[inputStream.available()];
            inputStream.read(htmlString);
            inputStream.close();

            String modifiedHtmlString = new String(htmlString).replace("InitialTextToBeReplaced", "TextAfterReplacement");
            webViewNeedDoctor.loadDataWithBaseURL("file:///android_asset/", modifiedHtmlString, "text/html", "UTF-8", null);
        }
    }

    private boolean hasSelectedSymptom() {
        // Returns false for an empty list, which is the state before the page first reports.
        return symptomDTOList.stream().anyMatch(SymptomDTO::isSelected);
    }

    /**
     * Both dialog callbacks do nothing here.
     */
    @Override
    public void onDialogYesClick() {

    }

    @Override
    public void onDialogNoClick() {

    }
}
