/*
 * Tells Moxy how to give BlockedDialogsFragment its presenter through one binding.
 * providePresenter calls the fragment's buildPresenter, and bind stores the result in
 * blockedUsersPresenter, a @JvmField so this Java code can assign it directly.
 */
package com.telvovik.ipivi.ui.dialogs.all;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives BlockedDialogsFragment its blocked users presenter, built by the fragment's buildPresenter.
 */
public class BlockedDialogsFragmentBinder extends PresenterBinder<BlockedDialogsFragment> {
    @Override
    public List<PresenterField<BlockedDialogsFragment>> getPresenterFields() {
        List<PresenterField<BlockedDialogsFragment>> list = new ArrayList<>(1);
        list.add(new BlockedUsersPresenterBinding());
        return list;
    }

    public class BlockedUsersPresenterBinding extends PresenterField<BlockedDialogsFragment> {

        public BlockedUsersPresenterBinding() {
            super("blockedUsersPresenter", null, BlockedUsersPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BlockedDialogsFragment target) {
            // buildPresenter goes through the app component with a new BlockedUsersModule on every
            // call.
            return target.buildPresenter();
        }

        @Override
        public void bind(BlockedDialogsFragment target, MvpPresenter presenter) {
            target.blockedUsersPresenter = (BlockedUsersPresenter) presenter;
        }
    }
}
