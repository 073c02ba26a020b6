package com.telvovik.ipivi.usecase;

/**
 * The name the DI graph and the filter and new-ad modules give to the specification use case;
 * {@link SpecificationInteractor} implements it.
 */
public interface SpecificationUseCase extends SpecificationRepository {
}
