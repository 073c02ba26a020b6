// Stand-in for the delegate-adapter library (adapter.delegate.*, obfuscated as k.a.* in the first commit), which no
// registry here serves: gives the payload sent with the change when a ListSection item is replaced.
package adapter.delegate;

public interface DiffCallback<T> {

    Object getChangePayload(T oldItem, T newItem);
}
