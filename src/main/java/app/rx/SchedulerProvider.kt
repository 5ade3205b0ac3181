package app.rx

/**
 * Handed to every older presenter through BasePresenter; the services pick their own schedulers
 * (ApiService: requests on the io scheduler, answers on the main thread).
 */
class SchedulerProvider
