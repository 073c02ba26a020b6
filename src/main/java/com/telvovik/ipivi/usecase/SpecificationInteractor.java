/*
 * Loads specifications of a category through SpecificationRepository and merges the user's
 * selected values into the cached specification list. Each sync method first completes a load and
 * then builds a ResultSpecSync with mergeSpecs from the repository's cached lists. The results of
 * those loads are discarded; they only fix the order of the steps. It also saves, resets and reads
 * the selected location ids.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.mapper.LocationMapper;
import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.filter.ResultSpecSync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class SpecificationInteractor implements SpecificationUseCase {
    private final SpecificationRepository specificationRepository;

    public SpecificationInteractor(SpecificationRepository specificationRepository) {
        this.specificationRepository = specificationRepository;
    }

    // Copies the selected values onto the spec list; the cached children of a selected spec follow it, merged the same way.
    private final ResultSpecSync mergeSpecs(List<SpecificationForSelectModel> specList, List<SpecificationForSelectModel> selectedSpecList) {
        ArrayList mergedSpecs = new ArrayList<SpecificationForSelectModel>();
        ArrayList mergedSelected = new ArrayList<SpecificationForSelectModel>();
        // True when selectedSpecList is null or empty; a non-empty list makes the conditional
        // yield null, so the comparison gives false.
        boolean isSelectedEmpty = (selectedSpecList != null && !selectedSpecList.isEmpty() ? null : true) != null;
        if (!isSelectedEmpty) {
            List<SpecificationForSelectModel> list = specList;
            for (SpecificationForSelectModel spec : list) {
                // Matching uses the model's equals. The first equal entry still in the selected
                // list wins.
                int selectedIndex = selectedSpecList.indexOf(spec);
                ResultSpecSync selectedSpec = null;
                if (selectedIndex >= 0) {
                    // Removing the match keeps a selected entry from being applied twice. It also
                    // shrinks the list that the recursive call shares and mutates, which is why
                    // callers pass a copy.
                    SpecificationForSelectModel selected = (SpecificationForSelectModel) selectedSpecList.remove(selectedIndex);
                    SpecificationModel spModel = selected.getValue();
                    Long id = spModel != null ? spModel.getId() : null;
                    boolean hasChildren = spec.getName().getHasChildren();
                    // A selected entry whose value has no id is removed but not applied, and it is
                    // not kept in mergedSelected.
                    if (id != null) {
                        spec.setValue(selected.getValue());
                        mergedSelected.add(selected);
                        if (hasChildren) {
                            // Merges the cached children of the chosen value with the remaining
                            // selections, to any depth.
                            selectedSpec = mergeSpecs(specificationRepository.getCachedSpecifications(id.longValue()), selectedSpecList);
                        }
                    }
                }
                // Children follow right after their parent. Example: specs [A, B] and selection
                // [A=x], where A has children and x's cached children are [C, D], give [A, C, D,
                // B].
                mergedSpecs.add(spec);
                if (selectedSpec != null) {
                    List specs = selectedSpec.getSpecList();
                    if (specs != null) {
                        mergedSpecs.addAll(specs);
                    }
                    List selectedSpecs = selectedSpec.getSelectedSpecList();
                    if (selectedSpecs != null) {
                        mergedSelected.addAll(selectedSpecs);
                    }
                }
            }
        } else {
            // With no selection, specs are copied unchanged and mergedSelected stays empty.
            mergedSpecs.addAll(specList);
        }
        return new ResultSpecSync(mergedSpecs, mergedSelected);
    }

    private final Single<List<SpecificationForSelectModel>> loadChildSpecs(long categoryId, SpecificationModel parentSpec) {
        Single single;
        if (parentSpec.getHasChildren()) {
            Long id = parentSpec.getId();
            // A null id falls back to 0.
            long parentId = id != null ? id.longValue() : 0L;
            // Requests the level below the spec's own; for example, a level-1 spec loads level 2.
            single = loadSpecifications(categoryId, parentId, parentSpec.getLevel() + 1);
        } else {
            // A spec without children needs no load and yields an empty list at once.
            single = Single.just(kotlin.collections.CollectionsKt.emptyList());
        }
        return single;
    }

    @Override
    public Completable saveSelectedIdLocations(List<Integer> selectedIdLocations) {
        // An empty list resets the stored selection instead of saving nothing.
        if (selectedIdLocations.isEmpty()) {
            Completable completable = specificationRepository.resetSelectedIdLocations();
            return completable;
        } else {
            // Each int id is mapped to a location pair by LocationMapper, in the same order; the
            // size only presizes the list.
            ArrayList specs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) selectedIdLocations, 10));
            Iterator iterator = selectedIdLocations.iterator();
            while (iterator.hasNext()) {
                int locationId = ((Number) iterator.next()).intValue();
                specs.add(LocationMapper.toLocationIdPair(locationId));
            }
            List spec = (List) specs;
            Completable completable = specificationRepository.saveSelectedIdLocations(spec);
            return completable;
        }
    }

    @Override
    public Single<List<IdCountEntity>> loadSelectedIdLocations() {
        Single observable = specificationRepository.getSelectedIdLocations();
        return observable;
    }

    @Override
    public Single<List<SpecificationForSelectModel>> loadSpecifications(long categoryId, long selectedSpecId, int parentLevel) {
        Single single = specificationRepository.fetchSpecifications(categoryId, selectedSpecId, parentLevel);
        return single;
    }

    @Override
    public Single<ResultSpecSync> syncSpecification(long categoryId, SpecificationModel newSelectedSpec, List<SpecificationForSelectModel> selectedSpecs) {
        // The loaded child list is discarded; flatMap only makes the merge run after the load
        // completes.
        Single single = loadChildSpecs(categoryId, newSelectedSpec).flatMap(new Function() {
            public final Single apply(List it) {
                // Passes a copy because mergeSpecs removes matched entries from the list it
                // receives. Null stays null and means no selection.
                return syncSpecifications(categoryId, selectedSpecs != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) selectedSpecs) : null);
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
        return single;
    }

    @Override
    public Single<ResultSpecSync> syncSpecifications(long categoryId, List<SpecificationForSelectModel> selectedSpecs) {
        Single single = Single.fromCallable(new Callable() {
            @Override
            public final ResultSpecSync call() {
                // fromCallable delays the cache read and the merge until subscription, and an
                // exception thrown there becomes an error of the Single.
                return mergeSpecs(specificationRepository.getCachedSpecificationsFor(categoryId), selectedSpecs);
            }
        });
        return single;
    }

    @Override
    public Single<ResultSpecSync> syncSpecificationsForAd(AdFullInfoModel adInfo) {
        Long categoryId = adInfo.getCategoryId();
        // A null category id falls back to 0.
        long resolvedCategoryId = categoryId != null ? categoryId.longValue() : 0L;
        // Loads the top level (parent 0, level 0), then for each spec of the ad the specifications
        // of its parent. toList waits for all of them, and only then does the merge run; the
        // collected list is discarded.
        Single single = loadSpecifications(resolvedCategoryId, 0L, 0).flatMapObservable(new ChildSpecsLoader(this, adInfo, resolvedCategoryId)).toList().flatMap(new Function() {
            public final Single apply(List it) {
                List<SpecificationForSelectModel> specificationList = adInfo.getSpecificationList();
                // Copied because mergeSpecs mutates the selection list, so the ad's own list is
                // left as it is.
                return syncSpecifications(resolvedCategoryId, specificationList != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) specificationList) : null);
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
        return single;
    }

}
