package com.bumptech.glide.manager

// The app's own marker interface under a minified name (not Glide's).
interface final__2
