# Performance mode
settings put global low_power 0
settings put system sustained_performance_mode 1
setprop magic.mode performance
