/*
 * Builds, entirely in code, a floating menu button that sits in a bottom corner of its parent.
 * Tapping it slides a row of five action icons out beside it over a background strip and swaps its
 * own icon for a cross; tapping again slides them back and restores the menu icon. The full
 * constructor loads both icons and calls initiateDesign, which creates the menu view, one child
 * view per drawable tagged from childerTagList, and one expand and one collapse animation per
 * child, stored at the same index. A child tap reports the stored position, the child's tag and
 * parentContainerView to the CustomClickListener. The shorter constructors only store the context,
 * so menuView stays null until the full constructor is used.
 */
package com.talrinia.pm.ui.custom_layouts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.Utils;
import com.talrinia.pm.R;

import java.util.ArrayList;

public class CustomFloatingActionButton extends RelativeLayout {
    /**
     * Passed with the two background colours to Utils.setBorderRadius when the strip is styled
     * after layout.
     */
    int cornorRadius = 50;
    boolean isRTL = false;
    /**
     * In dp; converted to pixels for the right and bottom margin of the menu button and of every
     * child button.
     */
    int padding = 8;
    /**
     * Handed by the full constructor to initiateDesign as heightchild, where it feeds
     * DisplayUtils.getPercentageWidth for both width and height of every button, so each button is
     * square.
     */
    int height = 11;

    /**
     * position, parentContainerView and listener are passed back unchanged on every child click;
     * setPosition can replace position and listener later.
     */
    int position;
    View parentContainerView;
    CustomClickListener listener;

    TextView menuView;
    /**
     * False while the children are hidden; the menu's click handler flips it after each expand or
     * collapse call.
     */
    boolean isExpanded = false;


    LinearLayout childrenViewContainer;
    /**
     * Parsed with Color.parseColor in the post-layout step; the eight-digit form carries a leading
     * alpha pair, so this background is partly transparent.
     */
    String backgroundColor = "#66D3D3D3";
    String backgroundColorPressed = "#fafafa";
    String textColor = "#000000";
    String textColorPressed = "#05655d";
    private Context context;
    LinearLayout semiOpaqueLayout;

    /**
     * Drawables of the child views, in the same order as childerTagList
     */
    int[] childrenDrawableMap = new int[]{
            R.drawable.ic_refresh_property_menu,
            R.drawable.ic_normal_menu,
            R.drawable.ic_delete_property_menu,
            R.drawable.ic_edit_property_menu,
            R.drawable.ic_upload_menu};


    /**
     * Tags given to the child views; entry i must match childrenDrawableMap[i] and the i-th entry
     * of both animation lists, and it is the id string reported to the listener.
     */
    String[] childerTagList = new String[]{
            "@refresh",
            "@hot",
            "@delete",
            "@edit",
            "@upload"};


    int heightchild;

    /**
     * Duration in milliseconds of every slide animation and of the strip's resize.
     */
    private final static int timelapse = 200;

    /**
     * Filled in initiateDesign in tag order, so index i here belongs to the view tagged
     * childerTagList[i].
     */
    ArrayList<AnimationSet> sequencedAnimationSetExpand = new ArrayList<AnimationSet>();
    ArrayList<AnimationSet> sequencedAnimationSetCollpase = new ArrayList<AnimationSet>();

    /**
     * Menu and close icons
     */
    Drawable menuDrawable,crossDrawable;


    /**
     * Shrinks the strip from the open width (container width less 16 px, the value expand uses)
     * back toward the menu width, starts every child's collapse animation, whose end listener
     * hides that child, then fades the menu icon out over 100 ms and, once that ends, puts
     * menuDrawable back and fades it in over another 100 ms.
     */
    private void collapse(){

        AnimationUtils.collapseHorizotally(semiOpaqueLayout, timelapse,
                menuView.getWidth(), childrenViewContainer.getMeasuredWidth() - 16);
        for (int i = 0; i < childerTagList.length; i++) {
            // Each tag was given to exactly one child in initiateDesign, so the lookup finds it
            // and index i picks its own animation.
            View view = findViewWithTag(childerTagList[i]);
            view.startAnimation(sequencedAnimationSetCollpase.get(i));

        }

        AnimationSet animationSet = new AnimationSet(true);
        Animation animationAlpha = new AlphaAnimation(1f, 0f);
        animationAlpha.setDuration(100);
        animationAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The menu drawable is put back and faded in over 100 ms.
                AnimationSet animationSet = new AnimationSet(true);
                menuView.setBackgroundDrawable(menuDrawable);
                Animation animationAlpha = new AlphaAnimation(0f, 1f);
                animationAlpha.setDuration(100);
                animationSet.addAnimation(animationAlpha);
                menuView.startAnimation(animationSet);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(animationAlpha);

        menuView.startAnimation(animationSet);


    }

    /**
     * Opens the strip to the container width less 16 px, makes every child visible and starts its
     * slide-in, then runs the same two-step 100 ms fade as collapse but ends on crossDrawable.
     */
    private void expand() {
        AnimationUtils.expandHorizontally(semiOpaqueLayout, childrenViewContainer.getMeasuredWidth() - 16, timelapse);
        for (int i = childerTagList.length - 1; i > -1; i--) {
            View view = findViewWithTag(childerTagList[i]);
            // Children are left INVISIBLE by initiateDesign and by each collapse animation's end
            // listener, so they must be shown before sliding in.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(sequencedAnimationSetExpand.get(i));
        }



        AnimationSet animationSet = new AnimationSet(true);
        Animation animationAlpha = new AlphaAnimation(1f, 0f);
        animationAlpha.setDuration(100);
        animationAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet animationSet = new AnimationSet(true);

                menuView.setBackgroundDrawable(crossDrawable);
                Animation animationAlpha = new AlphaAnimation(0f, 1f);
                animationAlpha.setDuration(100);
                animationSet.addAnimation(animationAlpha);
                menuView.startAnimation(animationSet);



            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(animationAlpha);

        menuView.startAnimation(animationSet);


    }


    /**
     * Creates the menu view, the child buttons and their animations, and the two layered
     * containers. It then defers sizing of the strip to a posted runnable, because measured widths
     * are only known after layout. For RTL, the row, the strip and the background container are
     * mirrored with scaleX -1 and the view is anchored bottom-left instead of bottom-right. Each
     * button is mirrored as well, so its icon is flipped twice and ends up drawn as normal.
     */
    private void initiateDesign(final int heightchild) {
        this.heightchild = heightchild;
        childrenViewContainer = new LinearLayout(context);
        semiOpaqueLayout = new LinearLayout(context);
        menuView = new TextView(context);
        LinearLayout.MarginLayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.getPercentageWidth(context, heightchild),
                DisplayUtils.getPercentageWidth(context, heightchild));
        if (isRTL) {
            params.setMargins(0, 0, DisplayUtils.convertDpToPixel(padding, context), DisplayUtils.convertDpToPixel(padding, context));
            menuView.setScaleX(-1f);
        } else {
            params.setMargins(0, 0, DisplayUtils.convertDpToPixel(padding, context), DisplayUtils.convertDpToPixel(padding, context));
        }

        menuView.setLayoutParams(params);
        menuView.setTag("@menu");
        Utils.setBackgroundOfView(menuView, menuDrawable);
        // Toggles between expand and collapse; isExpanded is flipped only after the chosen method
        // has started its animations.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    collapse();
                } else {
                    expand();
                }
                isExpanded = !isExpanded;
            }
        });


        if(childrenDrawableMap.length>0 ) {
            for (int i = 0; i < childrenDrawableMap.length; i++) {
                final TextView childView = new TextView(context);
                LinearLayout.MarginLayoutParams paramschild = new LinearLayout.LayoutParams(DisplayUtils.getPercentageWidth(context, heightchild),
                        DisplayUtils.getPercentageWidth(context, heightchild));
                if (isRTL) {
                    paramschild.setMargins(0, 0, DisplayUtils.convertDpToPixel(padding, context), DisplayUtils.convertDpToPixel(padding, context));
                    childView.setScaleX(-1f);
                } else {
                    paramschild.setMargins(0, 0, DisplayUtils.convertDpToPixel(padding, context), DisplayUtils.convertDpToPixel(padding, context));
                }

                childView.setLayoutParams(paramschild);
                Utils.setBackgroundOfView(childView, getResources().getDrawable(childrenDrawableMap[i]));
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag read here is the childerTagList entry set just below, so tapping
                        // index 2 reports "@delete".
                        listener.onClickListener(position, (String) v.getTag(), parentContainerView);
                    }
                });

                //for expand
                childView.setTag(childerTagList[i]);
                AnimationSet animationSetExpand = new AnimationSet(true);
                // Starts the child size*(count - i) px to the right and slides it to its place;
                // with five children, index 0 starts five button widths away and index 4 one width
                // away, so each starts at roughly the menu button's slot (margins aside).
                // FillAfter keeps the final position once the slide ends.
                Animation animationTranslateExpand = new TranslateAnimation(DisplayUtils.getPercentageWidth(context, heightchild) * (childrenDrawableMap.length - i), 0, 0, 0);
                animationTranslateExpand.setDuration(timelapse);
                animationSetExpand.addAnimation(animationTranslateExpand);
                animationSetExpand.setFillAfter(true);
                sequencedAnimationSetExpand.add(animationSetExpand);
                //for collapse
                AnimationSet animationSetCollpase = new AnimationSet(true);
                // Mirror of the expand slide: moves the child from its slot to the same offset
                // toward the menu button.
                Animation animationTranslateCollapse = new TranslateAnimation(0, DisplayUtils.getPercentageWidth(context, heightchild) * (childrenDrawableMap.length - i), 0, 0);
                animationTranslateCollapse.setDuration(timelapse);
                animationSetCollpase.addAnimation(animationTranslateCollapse);
                animationSetCollpase.setFillAfter(true);
                animationSetCollpase.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding first and then clearing the animation drops the kept end
                        // transform while the child is invisible, so it reappears in its slot for
                        // the next expand.
                        childView.setVisibility(View.INVISIBLE);
                        childView.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                sequencedAnimationSetCollpase.add(animationSetCollpase);


                childrenViewContainer.addView(childView);

            }
        }
        /***
         * for background different for RTL and position of background
         */
        final LinearLayout backgroundLayoutContainer = new LinearLayout(context);
        if (isRTL) {
            childrenViewContainer.setScaleX(-1f);
            semiOpaqueLayout.setScaleX(-1f);
            backgroundLayoutContainer.setScaleX(-1f);
            setGravity(Gravity.BOTTOM | Gravity.LEFT);
        } else {
            setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        }

        // Fills the parent so the bottom-corner gravity places the row in the corner of the whole
        // parent area.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //about menu button
        childrenViewContainer.addView(menuView);
        backgroundLayoutContainer.setGravity(Gravity.RIGHT);
        backgroundLayoutContainer.addView(semiOpaqueLayout);

        // Added before the row, so the background strip is drawn beneath the buttons.
        addView(backgroundLayoutContainer);
        addView(childrenViewContainer);

        semiOpaqueLayout.setVisibility(GONE);

        // child views stay hidden until the menu is expanded
        for (String aChildList : childerTagList) {
            View view = this.childrenViewContainer.findViewWithTag(aChildList);
            view.setVisibility(View.INVISIBLE);
        }
        // Runs after layout. It sizes the background container to the row's width and the menu's
        // height, gives the strip that width less 15 px with an 18 px right margin, and applies
        // its colours and corner radius. A second post then collapses the strip in 1 ms to the
        // menu width, so it starts closed.
        childrenViewContainer.post(new Runnable() {
            @Override
            public void run() {

                LayoutParams backLayParams = new LayoutParams(childrenViewContainer.getMeasuredWidth(), menuView.getMeasuredHeight());
                backgroundLayoutContainer.setLayoutParams(backLayParams);
                LinearLayout.LayoutParams layoutnew = new LinearLayout.LayoutParams(childrenViewContainer.getMeasuredWidth() - 15, menuView.getMeasuredHeight());
                layoutnew.rightMargin = 18;
                semiOpaqueLayout.setLayoutParams(layoutnew);
                Utils.setBorderRadius(semiOpaqueLayout, Color.parseColor(backgroundColorPressed), Color.parseColor(backgroundColor), cornorRadius, 0);

                semiOpaqueLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        AnimationUtils.collapseHorizotally(semiOpaqueLayout, 1,
                                menuView.getWidth(),
                                childrenViewContainer.getMeasuredWidth());
                    }
                });
            }
        });


    }
    /**
     * True only after initiateDesign has run, which only the four-argument constructor triggers.
     */
    public boolean IsViewInitatilized() {
        if( menuView != null)
            return true;
        else
            return false;

    }

    /**
     * The id is matched against the tags without regard to case, and the tag's own drawable is
     * reapplied to the view carrying that tag. An unknown id does nothing.
     */
    public void setColorAgainstId(String id){

        // index counts the tags passed before a match; for "@DELETE" the loop breaks with index 2,
        // so drawable 2 is applied to the view tagged "@delete".
        boolean isIdExis= false;
        int index = 0;
        for(String aTag:childerTagList){

            if(id.equalsIgnoreCase(aTag)){
                isIdExis = true;
                break;
            }

            index++;
        }

        if(isIdExis){
            Drawable draw= getResources().getDrawable(childrenDrawableMap[index]);
            Utils.setBackgroundOfView(findViewWithTag(childerTagList[index]), draw);
        }

    }


    /**
     * Uses the same case-insensitive lookup on id as setColorAgainstId and reapplies that tag's
     * own drawable; an unknown id does nothing.
     */
    public void setColorUpAgainstId(String id,String id1){

        boolean isIdExis= false;
        int index = 0;
        for(String aTag:childerTagList){

            if(id.equalsIgnoreCase(aTag)){
                isIdExis = true;
                break;
            }

            index++;
        }

        if(isIdExis){
            Drawable draw= getResources().getDrawable(childrenDrawableMap[index]);
            Utils.setBackgroundOfView(findViewWithTag(childerTagList[index]), draw);
        }

    }


    /**
     * Replaces the values reported by later child clicks; parentContainerView keeps the value
     * given at construction.
     */
    public void setPosition(int spf, CustomClickListener customClickListener){
        this.position = spf;
        this.listener = customClickListener;


    }


    /**
     * Receives the position given to the button, the tapped child's tag and the container view.
     */
    public interface CustomClickListener{
        void onClickListener(int position, String id, View parentContainerView);
    }


    /**
     * Both drawables are loaded before initiateDesign, because initiateDesign sets menuDrawable as
     * the menu's first background and the click handlers swap between the two.
     */
    public CustomFloatingActionButton(Context context, CustomClickListener customClickListener,int position, View parentContainerView) {
        super(context);
        this.position = position;
        this.parentContainerView = parentContainerView;
        this.listener = customClickListener;
        this.context = context;
        this.menuDrawable = getResources().getDrawable(R.drawable.ic_normal_menu);
        this.crossDrawable = getResources().getDrawable(R.drawable.ic_cross_btn);

        initiateDesign(this.height);
    }



    /**
     * These constructors build no views and load no icons, so the button stays empty and
     * IsViewInitatilized returns false.
     */
    public CustomFloatingActionButton(Context context) {
        super(context);


        this.context = context;
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

    }



}
