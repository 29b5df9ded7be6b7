/*
 * Shows a screen of category cards, each opening a map search for a kind of nearby place, with a
 * native ad and an adaptive banner ad loaded alongside. onCreate inflates the layout and starts
 * both ad loads with unit ids read through ConfigLookup. It then looks up every card view and
 * wires their tap handlers through setupClickListeners, which onResume runs again. Most cards and
 * the back image share the single jumpAnimation: a tap plays it, and when it ends the tapped
 * view's action runs, either a geo search in the Maps app or going back. Each ad method calls
 * itself again with a secondary config key when the unit under the primary key fails to load.
 */
package com.bravalia.army.village_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import adbridge.AdListenerBridge;
import adbridge.LoaderBuilderCall;
import adbridge.NativeLoadedCallback;
import adbridge.NativeOptionsParcel;
import adbridge.RequestData;
import adbridge.RequestParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

import androidx.appcompat.app.AppCompatActivity;

import adbridge.AdClientApi;
import adbridge.ClientApiHolder;
import adbridge.RequestMapper;

import helper.ConfigLookup;

import app.listeners.ActivityClickListener;

import logging.AdLog;

import nativeui.NativeAdInflater;

import app.ui.NearByClickListener;

/**
 * All view references are plain fields filled in onCreate. setupClickListeners dereferences the
 * card fields and jumpAnimation without null checks, so it may only run after those lookups.
 */
public class NearByActivity extends AppCompatActivity {

    /**
     * Title view at the top of the screen; onCreate gives it a fixed label.
     */
    public TextView counterText;
    /**
     * Back control. Tapping it plays jumpAnimation, and the screen goes back only when that
     * animation ends.
     */
    public ImageView backImage;
    /**
     * A single animation instance shared by the back image and every inline card handler. Each tap
     * replaces its listener, so whichever view was tapped last decides what runs when the
     * animation ends.
     */
    public Animation jumpAnimation;

    public static final int defaultIndex = 0;
    /**
     * Set to this activity in onCreate and used as the Toast context in the card failure paths,
     * where this would name the anonymous listener instead.
     */
    public Context activityContext;
    /**
     * One field per category card, each filled from its cv_ view id in onCreate. If an id is
     * absent from activity_nearby, findViewById leaves the field null and setupClickListeners
     * throws on it.
     */
    public CardView hospitalCard, hotelCard, mosquesCard, airportCard, atmCard, postCard, schoolCard, universityCard, fireCard,
            policeCard, parkCard, bakeryCard, cafeCard, serviceCard, churchCard, clothingCard, dentistCard, doctorCard,
            pumpCard, beautyCard, jewelryCard, petCard, pharmacyCard, shoesCard, shoppingCard, subwayCard, zooCard;
    /**
     * Geo URI most recently built by a card handler. Every tap overwrites it before using it, so
     * no handler relies on a value left by another.
     */
    public Uri mapUri;
    /**
     * Map intent most recently built. Like mapUri it is shared by all inline handlers and rebuilt
     * on every tap.
     */
    public Intent mapIntent;
    /**
     * Prefix of the store link opened when the Maps app cannot be launched; the Maps package name
     * is appended to it.
     */
    public String marketUrlPrefix = "market://details?id=";

    /**
     * Only delegates to the default back handling. The back image reaches it from its
     * animation-end callback rather than directly on tap.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * The lint suppression covers the hard-coded title text set a few lines below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first because both ad methods and every findViewById call below look up views
        // in this layout.
        setContentView(R.layout.activity_nearby);

        // Both ad loads start before any view is wired. Each reads its unit id under the primary
        // key, and its failure listener switches to the secondary key.
        loadNativeAd(ConfigLookup.get(this, "third_a_native"));
        loadBannerAd(ConfigLookup.get(this, "third_a_banner"));
        counterText = findViewById(R.id.counter_text);
        backImage = findViewById(R.id.imgBack);

        counterText.setText("Near by Me");

        // Loaded once and reused by every tap. setupClickListeners reads this field, so it must be
        // assigned before that call.
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays first and the back action is deferred to its end, so the
                // jump is visible before the screen closes.
                v.startAnimation(jumpAnimation);

                // The listener is set just after startAnimation. The end callback arrives on a
                // later frame, so this listener still receives it.
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Calls the activity's own onBackPressed, which only passes through to the
                        // default handling.
                        onBackPressed();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Kept so the card handlers' catch blocks can pass the activity to Toast from inside
        // nested anonymous classes.
        activityContext = NearByActivity.this;

            // Every card must be found before setupClickListeners runs, because it calls
            // setOnClickListener on each field directly.
            hospitalCard = findViewById(R.id.cv_hospital);
            hotelCard = findViewById(R.id.cv_hotel);
            mosquesCard = findViewById(R.id.cv_mosques);
            airportCard = findViewById(R.id.cv_airport);
            atmCard = findViewById(R.id.cv_atms);
            postCard = findViewById(R.id.cv_post);
            schoolCard = findViewById(R.id.cv_schools);
            universityCard = findViewById(R.id.cv_university);

            fireCard = findViewById(R.id.cv_fire);

            policeCard = findViewById(R.id.cv_police);
            parkCard = findViewById(R.id.cv_parks);
            bakeryCard = findViewById(R.id.cv_bakery);
            cafeCard = findViewById(R.id.cv_cafe);
            serviceCard = findViewById(R.id.cv_service);
            churchCard = findViewById(R.id.cv_church);
            clothingCard = findViewById(R.id.cv_clothing);
            dentistCard = findViewById(R.id.cv_dentist);
            doctorCard = findViewById(R.id.cv_doctor);
            pumpCard = findViewById(R.id.cv_pump);

        beautyCard = findViewById(R.id.cv_beauty);
        jewelryCard = findViewById(R.id.cv_jewelry);
        petCard = findViewById(R.id.cv_pet);
        pharmacyCard = findViewById(R.id.cv_pharmacy);
        shoesCard = findViewById(R.id.cv_shoes);
        shoppingCard = findViewById(R.id.cv_shopping);
        subwayCard = findViewById(R.id.cv_subway);
        zooCard = findViewById(R.id.cv_zoo);


        // Wires all cards now. onResume calls this again, and because setOnClickListener replaces
        // any earlier listener, repeating the call does not stack handlers.
        setupClickListeners();

    }
    /**
     * Builds a native ad loader for adUnitId through the adbridge classes and requests one ad for
     * the google_native_lay1 container. Each builder step sits in its own try, so a
     * RemoteException is logged as a warning and the later steps still run. A load failure of the
     * primary unit calls this method again with the secondary key, which builds a completely new
     * loader.
     */
    public final void loadNativeAd(final String adUnitId) {

        // Container handed to NativeAdInflater, which fills it when an ad arrives.
        FrameLayout frameLayout = findViewById(R.id.google_native_lay1);
        Preconditions.checkNotNull(this, "context cannot be null");
        // Shared client API taken from the holder's static instance. It is passed, with this
        // activity, the unit id and a new wa, into LoaderBuilderCall.
        AdClientApi clientApi = ClientApiHolder.instance.clientApi;
        wa adapterCreator = new wa();
        // The resolved builder is cast to q5_2. Any other result type would throw
        // ClassCastException here, before a listener is attached.
        q5_2 loaderBuilder = (q5_2) new LoaderBuilderCall(clientApi, this, adUnitId, adapterCreator).resolve(this, false);
        // Binds the inflater to this activity and the container found above.
        NativeAdInflater nativeAdInflater = new NativeAdInflater(this, frameLayout);
        try {
            // The inflater reaches the builder wrapped in NativeLoadedCallback.
            loaderBuilder.r4(new NativeLoadedCallback(nativeAdInflater));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        // Falls back to the secondary native unit when the primary one fails to load.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // matches treats the configured value as a regular expression that must cover the
                // whole id, so only a call made for the primary native unit falls back. The
                // secondary unit's own failure does not pass this test, which limits the chain to
                // one retry as long as the two configured ids differ.
                if (adUnitId.matches(ConfigLookup.get(NearByActivity.this,
                        "third_a_native"))) {
                    // Recursive call with the secondary key. It repeats every step above,
                    // including a fresh lookup of the container.
                    loadNativeAd(ConfigLookup.get(NearByActivity.this, "third_native"));
                }
            }
        };
        try {
            // The anonymous AdListener reaches the builder wrapped in AdListenerBridge.
            loaderBuilder.g1(new AdListenerBridge(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        // Options come from a builder with no setting changed, so defaults apply.
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        NativeAdOptions nativeOptions = new NativeAdOptions(optionsBuilder);
        try {
            // The options reach the builder wrapped in NativeOptionsParcel.
            loaderBuilder.N0(new NativeOptionsParcel(nativeOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        AdLoader nativeLoader;
        try {
            // The loader is built from the configured builder. RequestMapper.instance is stored
            // with it and later turns the request data into what loaderService receives.
            nativeLoader = new AdLoader(this, loaderBuilder.b(), RequestMapper.instance);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            // On failure, a loader is still built around a k7_2 that wraps a new l7_2, so
            // nativeLoader is never null when the request below is sent.
            l7_2 emptyLoaderStub = new l7_2();
            nativeLoader = new AdLoader(this, new k7_2(emptyLoaderStub), RequestMapper.instance);
        }

        RequestParams requestParams = new RequestParams();
        // The native request carries this single entry in its testDevices list; the banner request
        // below adds none.
        requestParams.testDevices.add("YOUR_TEST_DEVICE_ID");
        RequestData requestData = new RequestData(requestParams);
        try {
            // Maps the request data with the loader's stored context and hands the result to
            // loaderService. A RemoteException here is only logged as an error.
            nativeLoader.loaderService.k0(nativeLoader.requestMapper.map(nativeLoader.context, requestData));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }

    }
    /**
     * This adds a new adaptive banner for adUnitId to adView1 and starts loading it. Every call,
     * including the fallback from the failure listener, creates its own AdView and adds it to
     * the same container.
     */
    public void loadBannerAd(final String adUnitId) {

        // The container is looked up again on every call. It is the same view each time, so a
        // fallback call adds its new banner next to the earlier one.
        final RelativeLayout adContainer = findViewById(R.id.adView1);
        // Declared as BaseAdView but created as AdView; setAdSize, setAdUnitId, setAdListener and
        // loadAd are all called through the base type.
        final BaseAdView adView = new AdView(this);

        // The current display metrics give the ad width: pixel width divided by density yields the
        // width in dp, which the adaptive size call expects.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates. For example, 1080 px at density 2.75 gives 392.72, so adWidth
        // becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // The anchored adaptive size keeps this width and takes its height from the SDK for the
        // orientation current at this moment.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth));

        adView.setAdUnitId(adUnitId);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Same whole-id regular expression test as the native fallback. Only a failure of
                // the primary banner unit leads to a retry with the secondary key.
                if (adUnitId.matches(ConfigLookup.get(NearByActivity.this,
                        "third_a_banner"))) {
                    loadBannerAd(ConfigLookup.get(NearByActivity.this,
                            "third_banner"));
                }
            }
        };


        // The listener is attached before loadAd, so a failure during loading reaches it.
        adView.setAdListener(adListener);
        adContainer.addView(adView);

        // A request built from a default builder, with no options changed.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reapplies every card listener on each resume. On first start this runs right after
        // onCreate, so the handlers are set twice with the same result.
        setupClickListeners();
    }

    /**
     * Gives each card its tap handler. Most cards get an inline listener that plays jumpAnimation
     * and, when it ends, opens a geo search restricted to the Maps package. If that launch throws,
     * the listener shows a toast and opens the Maps store page instead. beautyCard, zooCard and
     * subwayCard get listener objects built with this activity. All card fields and jumpAnimation
     * must be set before the call.
     */
    public final void setupClickListeners() {

        // This handler is the template for the inline card handlers below; between cards, only the
        // q search text changes.
        hospitalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap starts the shared animation, then swaps its listener to this card's
                // action. A tap on another view before the end replaces that listener again.
                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            // Geo URI at coordinates 0,0 with the search text in q, here
                            // hospitals.
                            mapUri = Uri.parse("geo:0,0?q=hospitals");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            // With the package set, startActivity throws ActivityNotFoundException
                            // when Maps is not installed, rather than letting another app handle
                            // the view.
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            // Any exception from the launch lands here. The user sees a long toast
                            // and is then sent to the store page for the Maps package.
                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            // market: link built from marketUrlPrefix plus the Maps package. It is
                            // opened with no package restriction, so any app that handles the link
                            // can take it.
                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    // The repeat and start callbacks stay empty in every inline handler; only the
                    // end of the animation triggers the search.
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });

        // Set up click listeners for other cards
        hotelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=hotels");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for mosques. Each card has its own anonymous listener class, so a change to the
        // shared flow has to be made in every one of them.
        mosquesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=mosques");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for airports. The catch path, a toast followed by the store link, is identical
        // for every inline card.
        airportCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=airports");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for atms. Because mapUri and mapIntent are fields, this handler overwrites
        // whatever the previous tap stored there.
        atmCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=atms");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the single word postoffices exactly as written in the query.
        postCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=postoffices");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for schools with the same Maps-only launch and store fallback.
        schoolCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=schools");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for the text universitys exactly as it appears in the query.
        universityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=universitys");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the single word firestations; the query text is passed to Uri.parse unchanged.
        fireCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=firestations");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the single word policestations, following the same pattern as the fire card.
        policeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=policestations");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for parks with the same animation-then-launch order.
        parkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=parks");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // From this card on, query words are capitalised, as in Bakery, and the text is placed in
        // q as written.
        bakeryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Bakery");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for Cafe, using the same handler shape as the cards above.
        cafeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Cafe");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // The service card searches for Car Wash. The space stays in the string given to
        // Uri.parse.
        serviceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Car Wash");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for Church, using the same Maps-only launch and store fallback.
        churchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Church");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the two-word text Clothing Store as a single q value.
        clothingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Clothing Store");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for Dentist using the shared flow.
        dentistCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Dentist");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for Doctor using the shared flow.
        doctorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Doctor");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // The whole phrase Petrol Pump or CNG Pump becomes one q value, so Maps receives it as a
        // single search text.
        pumpCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Petrol Pump or CNG Pump");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Uses NearByClickListener with this activity and index 0 instead of an inline handler, so
        // this card's tap behaviour is defined in that class rather than in this method.
        beautyCard.setOnClickListener(new NearByClickListener(NearByActivity.this, 0));
        // Searches the two-word text Jewelry Store, built the same way as the other inline
        // handlers.
        jewelryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Jewelry Store");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the two-word text Pet Store.
        petCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Pet Store");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches for Pharmacy using the shared flow.
        pharmacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Pharmacy");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the two-word text Shoe Store.
        shoesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Shoe Store");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // Searches the two-word text Shopping Mall; this is the last inline handler in the method.
        shoppingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        try {
                            mapUri = Uri.parse("geo:0,0?q=Shopping Mall");

                            mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);

                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                        } catch (Exception e) {

                            Toast.makeText(activityContext, "Install this First", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(marketUrlPrefix + "com.google.android.apps.maps")));

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });
            }
        });
        // ActivityClickListener is built from this activity alone, with no index.
        subwayCard.setOnClickListener(new ActivityClickListener(NearByActivity.this));
        // Uses the same listener class as beautyCard but with index 1, so that number is the only
        // thing telling the two cards apart in this code.
        zooCard.setOnClickListener(new NearByClickListener(NearByActivity.this, 1));


    }
}
