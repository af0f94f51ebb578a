package coroutine

import kotlinx.coroutines.Job

// The job a file scan runs in
typealias ScanJob = Job
