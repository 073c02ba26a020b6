/*
 * Lets the user pick one ContactType from all of its values and reports each pick to the hosting
 * context. The host must implement PhoneTypeListener: it is captured in onAttach and cleared in
 * onDetach. The factory stores the initial choice in the arguments. onCreate reads it back,
 * falling back to MESSAGE_PHONE_TYPE when the key is missing. Looked-up views are cached by id and
 * the cache is emptied when the view is destroyed.
 */
package com.telvovik.ipivi.ui.data_selection.select_enum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvovik.ipivi.ui.new_ad.model.ContactType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class PhoneTypeSelectFragment extends EnumSelectFragment<ContactType>  {

    /**
     * Entry point for creating instances with their arguments.
     */
    public static final Companion FACTORY = new Companion(null);


    private PhoneTypeListener listener;

    /**
     * Lets the anonymous adapter listener read the private listener field.
     */
    public static final PhoneTypeListener access$getListener$p(PhoneTypeSelectFragment $this) {
        return $this.listener;
    }


    /**
     * Created on first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base onDestroyView already calls clearViews, so this second clear finds the map
        // empty.
        this.clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the adapter callback finds null and drops clicks instead of calling a
        // detached host.
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // An attaching host that does not implement PhoneTypeListener stops with a
        // RuntimeException.
        if (!(context instanceof PhoneTypeListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        } else {
            this.listener = (PhoneTypeListener) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("arg_selected_item");
            // Arguments made by newInstance(null) lack the key, so the selection becomes
            // MESSAGE_PHONE_TYPE; with no arguments at all it stays null.
            this.setSelectedItem(serializable != null ? (ContactType) serializable : ContactType.MESSAGE_PHONE_TYPE);
        }
    }

    @Override
    public View findItemView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View res = (View) this.viewCache.get(id);
        if (res == null) {
            View view = this.getView();
            // Before the view exists nothing is cached, so a later call tries the lookup again.
            if (view == null) {
                return null;
            }

            // A missing id caches null, which reads back as a miss and repeats the search next
            // time.
            res = view.findViewById(id);
            this.viewCache.put(id, res);
        }

        return res;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    @Override
    public EnumAdapter<ContactType> createAdapter() {
        // The trailing braces make an anonymous subclass, which the abstract adapter requires;
        // every ContactType value is listed, with the current selection marked.
        return new EnumAdapter<ContactType>(
                ContactType.values(),
                getSelectedItem(),
                new EnumAdapter.OnItemClickListener<ContactType>() {
                    @Override
                    public void onItemSelected(ContactType selectedItem) {
                        Intrinsics.checkParameterIsNotNull(selectedItem, "selectedItem");
                        // The listener is read at click time, so a host attached later still
                        // receives the pick.
                        PhoneTypeSelectFragment.PhoneTypeListener _listener = access$getListener$p(PhoneTypeSelectFragment.this);
                        if (_listener != null) {
                            _listener.onItemSelected(selectedItem);
                        }

                    }
                }) {};
    }


    public interface PhoneTypeListener {
         void onItemSelected(ContactType selectedItem);
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PhoneTypeSelectFragment newInstance(ContactType selectPhoneType) {
            PhoneTypeSelectFragment fragment = new PhoneTypeSelectFragment();
            Bundle args = new Bundle();
            // A null choice leaves the bundle empty, which onCreate turns into the default type.
            if (selectPhoneType != null) {
                args.putSerializable("arg_selected_item", selectPhoneType);
            }

            fragment.setArguments(args);
            return fragment;
        }

    }

}
