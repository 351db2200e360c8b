/*
 * Forwards ad events to the item listeners held in delegate. onFinished calls delegate.finish,
 * while item, item source, start and stop events each go out through delegate.forEachListener. The
 * other listener groups pass straight to AdEventDispatcher.
 */
package ads.rtb.bridge;

public class ForwardingAdListener extends AdEventDispatcher {
    public final ItemListenerSet delegate;

    public ForwardingAdListener(
            ImpressionDetectorListeners impressionDetector,
            LoadListeners load,
            TouchListeners touch,
            VisibilityListeners visibility,
            ClickListeners click,
            DecoratedListeners decorated,
            ImpressionListeners impression,
            ExpandListeners expand,
            VideoPlayerListeners videoplayer,
            ItemListenerSet delegate,
            MraidListeners mraid) {
        super(impressionDetector, load, touch, visibility, click, impression, videoplayer, expand, mraid, decorated);
        this.delegate = delegate;
    }

    @Override
    public final void onFinished() {
        delegate.finish();
    }

    @Override
    public final void onItemSource(ItemSource itemSource) {
        // An item source is first turned into ItemData from its label and quantity, then
        // dispatched the same way as onItem.
        ItemData data = new ItemData(itemSource.getLabel(), itemSource.getQuantity());
        delegate.forEachListener(new ItemDispatch(data));
    }

    @Override
    public final void onItem(ItemData data) {
        delegate.forEachListener(new ItemDispatch(data));
    }

    @Override
    public final void onStarted() {
        // Start and stop send the identical onItemEvent call, so listeners cannot tell the two
        // apart. A listener that is not an ItemEventListener throws ClassCastException.
        delegate.forEachListener(listener -> ((ItemEventListener) listener).onItemEvent());
    }

    @Override
    public final void onStopped() {
        delegate.forEachListener(listener -> ((ItemEventListener) listener).onItemEvent());
    }
}
