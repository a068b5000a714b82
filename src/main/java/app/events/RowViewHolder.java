/*
 * Shows one RowItem in a list: the title text, three status icons tinted with redFilter or
 * grayFilter, and the selected state. A full bind draws everything from the item. A partial bind
 * applies RowEvent payloads one by one and also writes each change back into the item, so a later
 * full bind shows the same state. Taps on the row and on each icon go through static handlers to
 * the callbacks stored in the item that is bound at that moment.
 */
package app.events;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.ListItem;
import app.list.ListItemViewHolder;
import app.pages.DisplayOptions;
import app.di2.Ids;
import app.di2.Layouts;
import app.ui.ViewAnimUtils;
import app.ui.ViewUtils;
import app.verses.RowEvent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RowViewHolder extends ListItemViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Both filters are shared by all holders. MULTIPLY tints each icon drawable with the filter's
     * color.
     */
    public static final PorterDuffColorFilter redFilter = new PorterDuffColorFilter(-65536, PorterDuff.Mode.MULTIPLY);
    public static final PorterDuffColorFilter grayFilter = new PorterDuffColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
    public final ImageView countIcon;
    public final ImageView lockIcon;
    public final ImageView pinIcon;
    public final Resources resources;
    public final TextView titleView;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void bindItem(DisplayOptions displayOptions, ListItem item, List payloads) {
        bindWithPayloads(displayOptions, (RowItem) item, payloads);
    }

    public RowViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout parameters; the view is not
        // attached to it here.
        super(inflater.inflate(Layouts.rowItem, parent, false));
        Resources resources = itemView.getResources();
        this.resources = resources;
        this.titleView = (TextView) itemView.findViewById(Ids.title);
        this.pinIcon = (ImageView) itemView.findViewById(Ids.pinIcon);
        this.countIcon = (ImageView) itemView.findViewById(Ids.countIcon);
        this.lockIcon = (ImageView) itemView.findViewById(Ids.lockIcon);
        // These listeners are set once per holder and read getItem() at tap time, so they follow
        // whatever item is bound when the tap happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RowViewHolder.onRowClick(RowViewHolder.this, view);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                boolean onRowLongClick;
                onRowLongClick = RowViewHolder.onRowLongClick(RowViewHolder.this, view);
                return onRowLongClick;
            }
        });
        pinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RowViewHolder.onPinClick(RowViewHolder.this, view);
            }
        });
        countIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RowViewHolder.onCountClick(RowViewHolder.this, view);
            }
        });
        lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RowViewHolder.onLockClick(RowViewHolder.this, view);
            }
        });
    }

    public void bindWithPayloads(DisplayOptions displayOptions, RowItem item, List payloads) {
        // An empty payload list means a full bind that sets every view from the item.
        if (payloads.isEmpty()) {
            this.titleView.setText(item.getTitle());
            // A selected row draws its title in the background color; otherwise it uses the title
            // color.
            this.titleView.setTextColor(item.isSelected() ? ViewUtils.backgroundColorFor(displayOptions, this.resources) : ViewUtils.titleColorFor(displayOptions, this.resources));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from textSizeFor is taken as
            // pixels.
            this.titleView.setTextSize(0, ViewUtils.textSizeFor(displayOptions, this.resources));
            this.pinIcon.setColorFilter(item.getHasNote() ? redFilter : grayFilter);
            this.countIcon.setColorFilter(item.getHighlightColor() != 0 ? redFilter : grayFilter);
            this.lockIcon.setColorFilter(item.isBookmarked() ? redFilter : grayFilter);
            this.itemView.setSelected(item.isSelected());
            return;
        }
        // Partial update: apply each change event without rebinding the whole row
        for (Object obj : payloads) {
            RowEvent rowEvent = (RowEvent) obj;
            // Every case also updates the item. For types 1 and 2 the title color changes only
            // when animations are enabled.
            switch (rowEvent.getType()) {
                case 1:
                    item.setSelected(true);
                    this.itemView.setSelected(true);
                    if (displayOptions.animationsEnabled()) {
                        ViewAnimUtils.animateTextColor(this.titleView, ViewUtils.backgroundColorFor(displayOptions, this.resources));
                        break;
                    } else {
                        break;
                    }
                case 2:
                    item.setSelected(false);
                    this.itemView.setSelected(false);
                    if (displayOptions.animationsEnabled()) {
                        ViewAnimUtils.animateTextColor(this.titleView, ViewUtils.titleColorFor(displayOptions, this.resources));
                        break;
                    } else {
                        break;
                    }
                case 3:
                    item.setHasNote(true);
                    this.pinIcon.setColorFilter(redFilter);
                    break;
                case 4:
                    item.setHasNote(false);
                    this.pinIcon.setColorFilter(grayFilter);
                    break;
                case 5:
                    item.setBookmarked(true);
                    this.lockIcon.setColorFilter(redFilter);
                    break;
                case 6:
                    item.setBookmarked(false);
                    this.lockIcon.setColorFilter(grayFilter);
                    break;
                case 7:
                    // The event value must be an Integer. A nonzero color turns countIcon red,
                    // while 0 turns it gray.
                    item.setHighlightColor((Integer) rowEvent.getValue());
                    item.setTitle("");
                    this.titleView.setText(item.getTitle());
                    this.countIcon.setColorFilter(item.getHighlightColor() != 0 ? redFilter : grayFilter);
                    break;
            }
        }
    }

    public static final void onRowClick(RowViewHolder this$0, View view) {
        // getItem() returns null when nothing is bound; the tap is then ignored.
        RowItem rowItem = (RowItem) this$0.getItem();
        if (rowItem != null) {
            rowItem.getOnClick().invoke(rowItem.getDiagnostic());
        }
    }

    /**
     * Returns true even with no item bound, so a long press is always consumed and no plain click
     * is delivered after it.
     */
    public static final boolean onRowLongClick(RowViewHolder this$0, View view) {
        RowItem rowItem = (RowItem) this$0.getItem();
        if (rowItem == null) {
            return true;
        }
        rowItem.getOnLongClick().invoke(rowItem.getDiagnostic());
        return true;
    }

    public static final void onPinClick(RowViewHolder this$0, View view) {
        RowItem rowItem = (RowItem) this$0.getItem();
        if (rowItem != null) {
            // Passes the flag as currently stored in the item, which the partial updates in
            // bindWithPayloads keep up to date.
            rowItem.getOnNoteClick().invoke(rowItem.getDiagnostic().getIndex(), rowItem.getHasNote());
        }
    }

    public static final void onCountClick(RowViewHolder this$0, View view) {
        RowItem rowItem = (RowItem) this$0.getItem();
        if (rowItem != null) {
            // Passes the stored highlight color; 0 means the row has no highlight.
            rowItem.getOnHighlightClick().invoke(rowItem.getDiagnostic().getIndex(), rowItem.getHighlightColor());
        }
    }

    public static final void onLockClick(RowViewHolder this$0, View view) {
        RowItem rowItem = (RowItem) this$0.getItem();
        if (rowItem != null) {
            rowItem.getOnBookmarkClick().invoke(rowItem.getDiagnostic().getIndex());
        }
    }
}
