/*
 * Builds the home screen: it requests storage, camera and phone permissions through Acp when its
 * view is created, then looks up its widgets, wires their click handlers and fetches advertisement
 * pictures for the stored school. The ad request is asynchronous, and its callback fills the
 * banner and three large pictures once the server answers. Clicks dial a hotline, open school
 * choice, start the QR scanner, open recharge or payment setup, or ask the host activity to switch
 * tabs through FragmentSwitcher. The host activity must implement FragmentSwitcher, because
 * onAttach casts it without a check. onStart shows the stored school name in the title each time
 * the fragment starts.
 */
package com.garrivan.lelanglife.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.api2.MemberServices;
import com.garrivan.lelanglife.bean.AdvertiseBean;
import com.garrivan.lelanglife.convert.ToastUtil;
import com.garrivan.lelanglife.ui.ChoiceSchoolActivity;
import com.garrivan.lelanglife.ui.PaymentSettingActivity;
import com.garrivan.lelanglife.ui.RechargeActivity;
import com.recker.flybanner.FlyBanner;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private FlyBanner banner;
    /**
     * Set only in onAttach from the host activity, so it is null before the fragment is attached.
     */
    private FragmentSwitcher switcher;

    /**
     * Holds the last tab index sent to the host: 2 from the buy button and 1 from the daifan
     * button.
     */
    private int selectedIndex;

    private TextView titleTv;
    private LinearLayout serviceLayout;
    private LinearLayout scanCodeLayout;
    private ImageView bigPic1,bigPic2,bigPic3;
    private ImageButton buyBtn;
    private ImageButton daifanBtn;
    private ImageButton serviceBtn;
    private ImageButton rechargeBtn;
    private ImageView scanCodeImg;

    /**
     * Implemented by the host activity, which decides what each index means.
     */
    public interface FragmentSwitcher {
        void changeFragment(int index);
    }

    private String[] defaultImageUrls = new String[]{"http://download.pchome.net/wallpaper/pic-8829-1-1280x1024.jpg", "http://imgsrc.baidu.com/forum/pic/item/7e3e6709c93d70cfa128baaaf8dcd100bba12b42.jpg",
            "http://cs.vmovier.com/Uploads/post/2015-07-22/55af58cd2a97d.jpg"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement FragmentSwitcher.
        switcher = (FragmentSwitcher) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_first, null);
        // Asks for all three permissions in one request each time the view is created; the
        // listener takes no action on either outcome, so the rest of the fragment runs the same
        // whether they are granted or not.
        Acp
                .getInstance(getActivity())
                .request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
        return view;
    }

    /**
     * Must run after initView has assigned the view fields, or the first setOnClickListener call
     * throws NullPointerException. The surrounding layouts, not serviceBtn or scanCodeImg, are the
     * tap targets for the hotline and the scanner.
     */
    private void setListeners() {
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and places no call. A null setting is
                // concatenated as the text "null".
                Uri uri = Uri.parse("tel:" + AppSettings.getInstance().getString("sHotLine"));
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
            }
        });
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoiceSchoolActivity.class);
                intent.putExtra("userType", "main");
                startActivity(intent);
            }
        });
        scanCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started for a result under request code 0, so its answer comes
                // back to this fragment rather than to the activity.
                Intent i = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(i, 0);
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab switching is skipped while switcher is null, which is the case before
                // onAttach has run.
                if (null != switcher) {
                    selectedIndex = 2;
                    switcher.changeFragment(selectedIndex);
                }
            }
        });
        daifanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != switcher) {
                    selectedIndex = 1;
                    switcher.changeFragment(selectedIndex);
                }
            }
        });

        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null phone number is rejected here. An "ispayPsw" of "1" opens recharge;
                // any other value, or none, opens payment password setup.
                if (AppSettings.getInstance().getString("userTel") != null) {
                    if ("1".equals(AppSettings.getInstance().getString("ispayPsw"))) {
                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PaymentSettingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "请先绑定手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Wiring is deferred to onViewCreated so that every lookup in initView runs against the
        // view just returned by onCreateView.
        initView(view);
    }

    @Override
    public void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.thirdtitletv);
        banner = (FlyBanner) view.findViewById(R.id.banner_1);
        bigPic1 = (ImageView) view.findViewById(R.id.bigPic_1_IV);
        bigPic2 = (ImageView) view.findViewById(R.id.bigPic_2_IV);
        bigPic3 = (ImageView) view.findViewById(R.id.bigPic_3_IV);
        serviceBtn = (ImageButton) view.findViewById(R.id.kefuImgBtn);
        scanCodeImg = (ImageView) view.findViewById(R.id.scanCodeImgBtn);
        buyBtn = (ImageButton) view.findViewById(R.id.woyaomaiImgBt);
        daifanBtn = (ImageButton) view.findViewById(R.id.daifanImgBt);
        rechargeBtn = (ImageButton) view.findViewById(R.id.chongzhiImgBt);
        serviceLayout = (LinearLayout) view.findViewById(R.id.kefuImgLinearLay);
        scanCodeLayout = (LinearLayout) view.findViewById(R.id.scanCodeImageLinearLay);

        // Listeners are set first, and then the ad request starts with the school gid read from
        // settings at this moment.
        setListeners();
        loadAdvertise(AppSettings.getInstance().getString("schoolGid"));
    }

    @Override
    public void loadData() {

    }


    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers onResponse on
     * the main thread, so the callback can touch the views directly. Only a successful status with
     * a non-null body changes anything.
     */
    private void loadAdvertise(String schoolGid) {
        MemberServices.getInstance().getAdvertApi().getAdvert(schoolGid).enqueue(new Callback<AdvertiseBean>() {
            @Override
            public void onResponse(Call<AdvertiseBean> call, Response<AdvertiseBean> response) {
                if (response.isSuccessful()) {
                    AdvertiseBean advertiseBeen = response.body();
                    if (advertiseBeen != null) {
                        // School-specific ads are preferred, and the default list is used only
                        // when the school list is empty. For example, two school entries with
                        // pictures "a.jpg" and "b.jpg" give a two-page banner of baseUrl+"a.jpg"
                        // and baseUrl+"b.jpg".
                        if (advertiseBeen.getSchoolADV().size() != 0) {
                            List<String> urls = new ArrayList<String>();
                            for(int i = 0 ; i < advertiseBeen.getSchoolADV().size() ; i++){
                                urls.add(AppSettings.baseUrl + advertiseBeen.getSchoolADV().get(i).getAdvertPic());
                            }

                            banner.setImagesUrl(urls);
                        } else {
                            List<String> urls = new ArrayList<String>();
                            for(int i = 0 ; i < advertiseBeen.getDefaultADV().size() ; i++){
                                urls.add(AppSettings.baseUrl + advertiseBeen.getDefaultADV().get(i).getAdvertPic());
                            }
                            banner.setImagesUrl(urls);
                        }

                        // Platform pictures map by position: entry 0 goes to bigPic1, entry 1 to
                        // bigPic2 and entry 2 to bigPic3. A list of fewer than three entries
                        // leaves the three built-in pictures.
                        if(advertiseBeen.getPlatformADV() != null && advertiseBeen.getPlatformADV().size() >= 3){
                           // centerInside with resize(810, 240) scales the picture to fit inside
                           // that box while keeping its aspect ratio. The placeholder shows while
                           // the picture loads, and the error image is the same built-in picture,
                           // so a failed download leaves the built-in picture.
                           Picasso.with(getContext()).load(AppSettings.baseUrl +
                                    advertiseBeen.getPlatformADV().get(0).getAdvertPic()).centerInside()
                                    .resize(810, 240)
                                    .placeholder(R.mipmap.shouye_t1)
                                    .error(R.mipmap.shouye_t1)
                                    .into(bigPic1);
                            // The second and third pictures use a 1080×375 box, each with its own
                            // built-in fallback.
                            Picasso.with(getContext()).load(AppSettings.baseUrl +
                                    advertiseBeen.getPlatformADV().get(1).getAdvertPic()).centerInside()
                                    .resize(1080, 375)
                                    .placeholder(R.mipmap.t2)
                                    .error(R.mipmap.t2)
                                    .into(bigPic2);
                            Picasso.with(getContext()).load(AppSettings.baseUrl +
                                    advertiseBeen.getPlatformADV().get(2).getAdvertPic()).centerInside()
                                    .resize(1080, 375)
                                    .placeholder(R.mipmap.t3)
                                    .error(R.mipmap.t3)
                                    .into(bigPic3);
                        }
                    }

                }
            }

            // On a network failure the banner and the pictures stay as they were.
            @Override
            public void onFailure(Call<AdvertiseBean> call, Throwable t) {

            }
        });
    }



    @Override
    public void onStart() {
        // A null or empty name leaves the title untouched. Because this runs on every start,
        // returning from school choice refreshes the title and shows the name again through
        // ToastUtil.
        if (AppSettings.getInstance().getString("schoolName") != null && !AppSettings.getInstance().getString("schoolName").equals("")) {
            titleTv.setText(AppSettings.getInstance().getString("schoolName"));
            ToastUtil.show(getActivity(), AppSettings.getInstance().getString("schoolName"));
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
