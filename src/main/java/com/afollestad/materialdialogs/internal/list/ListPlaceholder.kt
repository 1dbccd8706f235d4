package com.afollestad.materialdialogs.internal.list
