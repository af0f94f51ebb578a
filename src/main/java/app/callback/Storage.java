package app.callback;

/** Where DataCollectionConfig's owner publishes changes of the data-collection setting. */
public interface Storage {
}
