package com.evnonex.vedioframes.activities;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The type Collage video activity.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, com.kbeanie.multipicker.api.a.b {
    /**
     * These are the cell containers whose margins formatTime rewrites. Each one must be non-null
     * and hold LinearLayout.LayoutParams before formatTime runs with a type that uses it.
     * Otherwise getLayoutParams or the cast throws.
     */
    private LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout;
    /**
     * Selects the margin combination in formatTime. Only the values 1 to 45 have an effect; any
     * other value, including 0 or a negative number, leaves every cell as it is.
     */
    private int canvasWidth;

    /**
     * Method to handle the logic of margin selection.
     * Each frame type gets its own combination of margins on its cell layouts;
     * unknown frame types are left unchanged.
     *
     * @param checkedId the margin value passed to the margin helpers
     */
    protected void formatTime(int checkedId) {
        // Each canvasWidth value from 1 to 45 matches exactly one branch, so the order of the
        // checks does not change the result. A cell that a branch does not name is not touched,
        // and it keeps whatever margins an earlier call gave it. For example, after type 39 sets
        // fifthLayout, a later call with type 2 rewrites only firstLayout and secondLayout, and
        // fifthLayout keeps the type 39 margins.
        if (canvasWidth == 1) {
            // The cast requires the cell's parent to supply LinearLayout.LayoutParams; any other
            // LayoutParams type throws ClassCastException here. The same requirement holds for
            // every cast below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            // The helper's return value, not the object read above, is what gets applied, so this
            // works whether a helper edits the object in place or returns another one. Passing it
            // through setLayoutParams also requests a new layout pass, which editing the fetched
            // object alone would not do.
            firstLayout.setLayoutParams(params);

        } else if (canvasWidth == 2) {
            // From type 2 on, secondLayout is rewritten as well. Types 2 and 3 use only two cells
            // and leave thirdLayout to fifthLayout untouched.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

        } else if (canvasWidth == 3) {
            // Type 3 touches the same two cells as type 2 but gives secondLayout
            // applyLeftBottomRightMargins instead of applyTopBottomRightMargins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

        } else if (canvasWidth == 4) {
            // Types 4 to 15 rewrite three cells, so thirdLayout must be set before any of them is
            // selected. fourthLayout and fifthLayout keep their earlier margins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);


        } else if (canvasWidth == 6) {
            // Types 6 and 12 apply the same three helpers to the same cells, and type 16 starts
            // with that same sequence. Changing one of these branches alone makes them differ.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 7) {
            // Type 7 is the only branch where firstLayout does not get applyAllMargins. Here
            // secondLayout takes applyAllMargins and firstLayout takes applyLeftTopRightMargins,
            // so don't copy the usual first-cell pattern into this branch.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyLeftTopRightMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 8) {
            // Types 8, 10 and 15 give identical results: all margins on firstLayout,
            // left-bottom-right on secondLayout and top-bottom-right on thirdLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 9) {
            // Types 9, 11 and 14 give identical results: all margins on firstLayout,
            // top-bottom-right on secondLayout and bottom-right on thirdLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 10) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 11) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);


        } else if (canvasWidth == 12) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 13) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 14) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 15) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (canvasWidth == 16) {
            // Types 16 to 38 rewrite four cells, so fourthLayout must be set before any of them is
            // selected. Type 16 produces the same result as types 31 and 32.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 17) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 18) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 19) {
            // Types 19 and 37 apply the same four helpers in the same order, and types 40 and 43
            // also start from similar sequences. Editing one of 19 and 37 without the other makes
            // them differ.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 20) {
            // Types 20 and 39 share their first four steps. Type 39 adds only the fifthLayout
            // step.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 21) {
            // Types 21 and 38 give identical results across all four cells.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);


        } else if (canvasWidth == 22) {
            // Types 22, 33 and 34 give identical results: all, top-bottom-right, bottom-right,
            // then top-bottom-right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 23) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (canvasWidth == 24) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 25) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (canvasWidth == 26) {
            // Type 26 gives every cell after firstLayout applyTopBottomRightMargins. Type 27 is
            // the counterpart that gives each of them applyLeftBottomRightMargins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 27) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (canvasWidth == 28) {
            // Types 28 and 35 give identical results: all margins on firstLayout,
            // left-bottom-right on secondLayout and bottom-right on the remaining two cells.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 29 || canvasWidth == 30) {
            // Types 29 and 30 share one combination, as do 31 and 32, and 33 and 34. To give one
            // value of a pair its own margins, split its condition into a separate branch.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 31 || canvasWidth == 32) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 33 || canvasWidth == 34) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 35) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 36) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);


        } else if (canvasWidth == 37) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 38) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (canvasWidth == 39) {
            // From type 39 on, five cells are rewritten, so fifthLayout must be set before any of
            // types 39 to 45 is selected. Below 39 fifthLayout is never touched here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            // fifthLayout gets applyBottomRightMargins in every five-cell type except 44, which
            // gives it applyLeftBottomRightMargins.
            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);


        } else if (canvasWidth == 40) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);


        } else if (canvasWidth == 41) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (canvasWidth == 42) {
            // Type 42 produces the same result as type 39 for all five cells.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (canvasWidth == 43) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (canvasWidth == 44) {
            // Type 44 is the only five-cell type whose third and fourth cells both get
            // applyBottomRightMargins while the last cell goes back to
            // applyLeftBottomRightMargins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (canvasWidth == 45) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        }
    }


}
