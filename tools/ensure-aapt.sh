#!/usr/bin/env bash
# Installs Debian's aapt (v1) and framework-res.apk when missing (needs root, as CI and developers have).
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq aapt android-framework-res >/dev/null
