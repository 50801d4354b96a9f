package com.evnonex.vedioframes.activities;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdRequest;
import com.evnonex.vedioframes.R;

/**
 * Builds one of 45 numbered collage templates inside rootLayout and records in not which cell was
 * tapped, 1 to 5.
 */
public class CollageVideoActivity extends FileHandlerActivity implements OnClickListener, com.kbeanie.multipicker.api.a.b {
    /**
     * Every template is added to this view, and its layout params set the size each template is
     * given.
     */
    private RelativeLayout rootLayout;
    private LayoutInflater layoutInflater;
    private View contentView;
    /**
     * Each of these holds the matching cell of the most recent template that has that many cells.
     * Fields beyond the current template's count keep references from earlier calls.
     */
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fourthLayout;
    private LinearLayout fifthLayout;
    /**
     * Starts at the int default 0 and stays 0 until a cell is tapped. After that it holds the
     * number, 1 to 5, of the most recently tapped cell.
     */
    private int not;
    /**
     * Selects which of the 45 templates buildCollageLayout inflates. Values outside 1 to 45 make
     * that method do nothing.
     */
    private int height;
    /**
     * Stays 0 until buildCollageLayout matches a template. After that it is the cell count of the
     * last template built, from 1 to 5.
     */
    private int pic_number = 0;
    private String pendingPath = null;
    public AdRequest adRequest;

    /**
     * Inflates the collage template selected by {@code height} into the root layout and
     * makes each of its cells remember its position in {@code not} before opening the picker.
     */
    private void buildCollageLayout() {
        // Only values 1 to 45 match a branch. Any other value, including the int default 0,
        // inflates nothing and adds nothing. It also leaves pic_number at whatever it held, which
        // is 0 on a first call.
        if (this.height == 1) {
            // pic_number counts the cells wired in the branch: 1 for template 1, 2 for templates 2
            // and 3, 3 for 4 to 15, 4 for 16 to 38 and 5 for 39 to 45. A new or changed template
            // must keep this value equal to the number of listeners it sets up.
            this.pic_number = 1;
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The inflater is
            // fetched again in every branch, and the field keeps only the latest one.
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Only the field is replaced here. The template built by an earlier call stays inside
            // rootLayout, and its cells keep their listeners.
            this.contentView = this.layoutInflater.inflate(R.layout.one, null);
            // If the inflated template lacks this id, findViewById returns null and the next line
            // throws NullPointerException. If the view is not a LinearLayout, the cast throws
            // ClassCastException. So every template file must define each cell id its branch looks
            // up, as a LinearLayout.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.imageone);
            // Cells get their own anonymous listeners rather than the activity itself, so the
            // activity's onClick never sees these taps.
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // not is written before showPopup runs, so during that call it already holds
                    // this cell's number rather than the previous tap. Swapping the two lines
                    // would give showPopup the old value. The number then stays until another cell
                    // is tapped.
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            // The template is inflated with a null parent, so the layout_width and layout_height
            // on its XML root are dropped. These explicit params copy rootLayout's own width and
            // height instead. Pixel sizes and constants pass through unchanged: a 720 by 720 root
            // gives the template 720 by 720, and a MATCH_PARENT root (-1) gives -1, which matches
            // the parent. rootLayout must already hold layout params here, or getLayoutParams()
            // returns null and this line throws NullPointerException. Nothing in this method
            // removes earlier children, so a second call adds a second template on top of the
            // first.
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 2) {
            this.pic_number = 2;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.two, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.two_one);
            // Each listener sets a fixed number chosen in code, not a position found at tap time.
            // Moving cells around in a layout file does not renumber them: the cell with the _two
            // id always sets 2.
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.two_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 3) {
            // Template 3 wires two cells, like template 2, so pic_number is 2 here and not 3.
            // pic_number follows the number of cells, not height.
            this.pic_number = 2;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.three, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.three_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.three_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 4) {
            // Templates 4 to 15 all wire three cells, numbered 1 to 3, and set pic_number to 3.
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.four, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.four_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.four_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.four_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 5) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.five, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.five_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.five_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.five_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 6) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.six, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.six_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.six_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.six_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 7) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.seven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 8) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.eight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 9) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.nine, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 10) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.ten, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 11) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.eleven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 12) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twelve, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 13) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 14) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 15) {
            this.pic_number = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fifteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 16) {
            // Templates 16 to 38 all wire four cells, numbered 1 to 4, and set pic_number to 4.
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.sixteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            // fourthLayout is assigned only for templates 16 to 45, and fifthLayout only for 39 to
            // 45. Say a call for template 40 is followed by one for template 1. Both fields still
            // reference cells of template 40, and those cells stay attached to rootLayout with
            // their listeners.
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 17) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.seventeen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 18) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.eightteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 19) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.nineteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 20) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twenty, null);
            // R.id.twenty_one is the first cell of template 20, whose cells are twenty_one to
            // twenty_four. It does not belong to layout R.layout.twenty_one; that template's cells
            // use the prefix twentyone_. Mixing the two would bind a cell of the wrong template,
            // or return null.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 21) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // From template 21 on, the layout name and the id prefix are spelled differently.
            // R.layout.twenty_one has ids twentyone_one to twentyone_four, so the id prefix cannot
            // be built from the layout name.
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_one, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 22) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_two, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 23) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_three, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 24) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 25) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 26) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentysix, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 27) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyseven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 28) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyeight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 29) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentynine, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 30) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirty, null);
            // R.id.thirty_one is the first cell of template 30, whose cells are thirty_one to
            // thirty_four. It is unrelated to layout R.layout.thirtyone, whose cells use the
            // prefix thirtyone_.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 31) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyone, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 32) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtytwo, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 33) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtythree, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 34) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 35) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 36) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtysix, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 37) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyseven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 38) {
            this.pic_number = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyeight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 39) {
            // Templates 39 to 45, the last branches, wire five cells, numbered 1 to 5, and set
            // pic_number to 5.
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtynine, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            // 5 is the highest value this method ever stores in not, matching the largest cell
            // count in pic_number.
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 40) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourty, null);
            // R.id.fourty_one is the first cell of template 40, whose cells are fourty_one to
            // fourty_five. Layout R.layout.fourtyone is template 41, and its ids use the prefix
            // fourtyone_.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 41) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyone, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 42) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtytwo, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 43) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtythree, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 44) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.height == 45) {
            this.pic_number = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.not = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        }
    }

}
