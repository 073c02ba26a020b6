/*
 * Shows the category list and opens the sub-category screen for whichever category is tapped,
 * passing the CategoryModel along in the intent. The presenter drives the screen through the
 * CategoryView callbacks below. setContent, showEmptyState and showError each pick one of three
 * blocks through showBlock, while the two progress methods work independently of that choice. A
 * load starts from onCreate, from the swipe gesture or from the error block's retry button.
 */
package com.telvovik.ipivi.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.swapix.pl.R;
import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.di.category.CategoryModule;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;
import com.telvovik.ipivi.ui.view.ErrorView;

import java.util.List;

import kotlin.Unit;

/**
 * Root categories. A tap opens SelectSubCategoryActivity for that category.
 */
public final class SelectCategoryActivity extends BaseAppActivity implements CategoryView {
    /**
     * Read by onCreate, onPause and both refresh callbacks. Nothing in this class assigns it, so
     * it has to be set before onCreate reaches loadCategories, or that call throws a
     * NullPointerException.
     */
    public CategoryPresenter mPresenter;

    /**
     * One adapter lives as long as the activity, and setContent only swaps its data. getItemCount
     * in showError therefore reflects the last list delivered, not the last request made.
     */
    private final CategoryAdapter categoryAdapter = new CategoryAdapter(false, new CategoryAdapter.OnCategoryClickListener() {
        @Override
        public void onCategoryClick(CategoryModel category) {
            Intent intent = new Intent(SelectCategoryActivity.this, SelectSubCategoryActivity.class);
            // SelectSubCategoryActivity has to read the category back under this same key.
            intent.putExtra("extra_category_model", category);
            startActivity(intent);
        }
    });

    public final CategoryPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new CategoryModule()).presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.select_category_title);
        }

        RecyclerView categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);

        SwipeRefreshLayout swipeToRefresh = findViewById(R.id.swipeToRefresh);
        // The swipe passes true, while the first load and the error retry pass false. That flag is
        // the only difference between the three calls.
        swipeToRefresh.setOnRefreshListener(() -> mPresenter.loadCategories(true));

        ErrorView errorBlock = findViewById(R.id.errorBlock);
        errorBlock.setOnClickRefreshButton(view -> {
            mPresenter.loadCategories(false);
            // The listener type is a Kotlin function returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        mPresenter.loadCategories(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    /**
     * Exactly one block stays visible. For R.id.errorBlock, the list and the empty block go GONE,
     * and an id outside the three hides all of them.
     */
    private void showBlock(int visibleId) {
        findViewById(R.id.swipeToRefresh).setVisibility(visibleId == R.id.swipeToRefresh ? View.VISIBLE : View.GONE);
        findViewById(R.id.errorBlock).setVisibility(visibleId == R.id.errorBlock ? View.VISIBLE : View.GONE);
        findViewById(R.id.emptyBlock).setVisibility(visibleId == R.id.emptyBlock ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        showBlock(R.id.emptyBlock);
    }

    @Override
    public void setContent(List<CategoryModel> content) {
        showBlock(R.id.swipeToRefresh);
        categoryAdapter.setCategories(content);
    }

    @Override
    public void showProgressLoadFirstPage(boolean show) {
        findViewById(R.id.progressLoadingContent).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressSwipeToRefresh(boolean show) {
        ((SwipeRefreshLayout) findViewById(R.id.swipeToRefresh)).setRefreshing(show);
    }

    /**
     * A failed first load replaces the list with the error block; other errors go to a dialog.
     */
    @Override
    public void showError(boolean showDialog, String message) {
        // Say the first request fails with showDialog true while the adapter still has 0 items:
        // the message goes into the error block. If 5 categories were already shown, the same call
        // opens a dialog and leaves the list in place.
        if (showDialog && categoryAdapter.getItemCount() == 0) {
            ErrorView errorBlock = findViewById(R.id.errorBlock);
            errorBlock.setDescription(message);
            showBlock(R.id.errorBlock);
        } else {
            showErrorDialog(message, true, null);
        }
    }
}
