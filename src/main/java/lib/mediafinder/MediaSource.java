/*
 * Source of IMedia items through an Observable; loading may throw reflection exceptions.
 */
package lib.mediafinder;

import io.reactivex.rxjava3.core.Observable;

import lib.imedia.IMedia;

public interface MediaSource {
    public Observable<IMedia> load() throws IllegalAccessException, InstantiationException;
}
