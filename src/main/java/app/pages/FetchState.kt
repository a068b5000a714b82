/*
 * Backs the Chapters display-options contract with FetchRepository: reads come from its options
 * flow and writes go to saveOptions.
 */
package app.pages

import app.cache.FetchRepository
import kotlinx.coroutines.flow.Flow

class FetchState(private val repository: FetchRepository) : Chapters {
    /**
     * This is a getter, so each read of flow asks the repository for its flow again.
     */
    override val flow: Flow<DisplayOptions?> get() = repository.observeOptions()

    override suspend fun emit(options: DisplayOptions) = repository.saveOptions(options)

    override fun observeDisplayOptions() = flow
}
