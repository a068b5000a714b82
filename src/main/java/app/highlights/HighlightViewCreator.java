/*
 * Two-argument factory that each HighlightItem gets as its view creator: it casts the arguments to
 * a LayoutInflater and parent ViewGroup and returns a new HighlightViewHolder.
 */
package app.highlights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.ListItemViewHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HighlightViewCreator extends Lambda implements Function2 {
    /**
     * One shared instance serves all items, since the factory holds no state.
     */
    public static final HighlightViewCreator INSTANCE = new HighlightViewCreator();

    public HighlightViewCreator() {
        super(2);
    }

    @Override
    public Object invoke(Object inflater, Object parent) {
        return createViewHolder((LayoutInflater) inflater, (ViewGroup) parent);
    }

    public final ListItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HighlightViewHolder(inflater, parent);
    }
}
