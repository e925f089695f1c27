package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.loaders.CategoriesLoader;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.ui.viewholders.CategoryViewHolder;
import africa.roam.horizontal.utils.BaseDataLoader;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.list.BaseListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Picks a category, level by level, from the stored category tree. The chosen category goes back
 * to the caller under "category", with "is_job_category" telling whether it lies in the jobs tree.
 */
public class CategorySelectActivity extends BaseActivity implements CategoryViewHolder.Listener {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CREATE = "create";

    private CategorySelectHelper.Type type = CategorySelectHelper.Type.SELECT;
    private boolean create;
    private CategoryAdapter adapter;
    private ArrayList<Category> rootCategories = new ArrayList<>();
    /**
     * The categories opened so far, the top-level one first.
     */
    private ArrayList<Category> path = new ArrayList<>();

    /**
     * With create set, only a category without subcategories can be chosen; otherwise each opened
     * category also offers itself as an "all" row when the type shows one.
     */
    public static Intent getIntent(Context context, CategorySelectHelper.Type type, boolean create) {
        Intent intent = new Intent(context, CategorySelectActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CREATE, create);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_select);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra(EXTRA_TYPE)) {
            type = (CategorySelectHelper.Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        }
        create = getIntent().getBooleanExtra(EXTRA_CREATE, false);
        setActionbarTitle(type.getTitleResId());

        adapter = new CategoryAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        showProgress(R.string.dialog_progress_loading);
        new CategoryListLoader(this).load();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level before it leaves the screen.
        if (!path.isEmpty()) {
            path.remove(path.size() - 1);
            showCategories();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClicked(Category category) {
        if (category.hasChildren()) {
            path.add(category);
            showCategories();
        } else {
            Category topLevel = path.isEmpty() ? category : path.get(0);

            Intent data = new Intent();
            data.putExtra("category", category);
            data.putExtra("is_job_category", Constant.CATEGORY_SLUG_JOBS.equals(topLevel.getSlug()));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void showCategories() {
        ArrayList<Category> items = new ArrayList<>();

        if (path.isEmpty()) {
            items.addAll(rootCategories);
            setActionbarTitle(type.getTitleResId());
        } else {
            Category parent = path.get(path.size() - 1);

            if (!create && type.isShowAllCategory()) {
                // A copy without children, so choosing it returns the opened category itself.
                Category all = new Category();
                all.setId(parent.getId());
                all.setSlug(parent.getSlug());
                all.setTitle(getString(R.string.text_category_select_all, parent.getDisplayTitle()));
                all.setFilters(parent.getFilters());
                items.add(all);
            }

            items.addAll(parent.getChildren());
            getSupportActionBar().setTitle(parent.getDisplayTitle());
        }

        adapter.setItems(items);
    }

    private void showLoadError(String message) {
        hideProgress();
        showError(TextUtils.isEmpty(message) ? getString(R.string.error_generic) : message,
            new DialogUtil.FinishActivityListener(this));
    }

    private class CategoryAdapter extends BaseListAdapter<Category> {
        CategoryAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_category, parent, false),
                CategorySelectActivity.this,
                true);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CategoryViewHolder) holder).bindView(getItem(position));
        }
    }

    /**
     * Reads the stored categories of the type's root; with none stored, they are synced first.
     */
    private class CategoryListLoader extends BaseDataLoader {
        CategoryListLoader(AppCompatActivity activity) {
            super(LOADER_CATEGORIES, activity);
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return new CategoriesLoader(getBaseContext(), type.getListingType().getCategoryId(), type);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            ArrayList<Category> categories = (ArrayList<Category>) data;

            if (categories == null || categories.isEmpty()) {
                loadFromNetwork(false);
            } else {
                hideProgress();
                rootCategories = categories;
                showCategories();
            }
        }

        @Override
        protected void onNoData() {
            showLoadError(null);
        }

        @Override
        protected void onNetworkFailed(String message) {
            showLoadError(message);
        }
    }
}
